/*
 * Shows one check box per channel, ticked by its selected flag, and on confirm passes the ticked
 * titles to the listener set through setListener. The channels travel in the fragment arguments as
 * serialized protobuf bytes, so the dialog is created through newInstance, and onCreateView
 * rebuilds the channels from those bytes.
 */
package com.valnodex.headline.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.elvetor.ycb.R;
import com.google.protobuf.InvalidProtocolBufferException;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.CountdownHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * The channel editor: every channel of the type with a box, ticked for the ones the user chose.
 * "Done" hands the ticked titles to the listener (the channel pager saves them and follows them).
 */
public class ArticleChannelsDialog extends DialogFragment {
    private static final String ARG_CHANNELS = "arg_channels";

    public interface OnChannelsChosenListener {
        void onChannelsChosen(List<String> titles);
    }

    @Inject
    CountdownHandler channelDataManager;
    @Inject
    ApiService articleDataManager;

    /**
     * Not kept in the arguments, so a dialog recreated by the system has no listener until
     * setListener is called again; confirming then only closes it.
     */
    private OnChannelsChosenListener listener;

    /**
     * Each channel is stored as its protobuf bytes in a serializable ArrayList, so the arguments
     * hold plain bytes that onCreateView parses back.
     */
    public static ArticleChannelsDialog newInstance(List<ArticleModels.ArticleListOptions> channels) {
        ArrayList<byte[]> serialized = new ArrayList<>();
        for (ArticleModels.ArticleListOptions channel : channels) {
            serialized.add(channel.toByteArray());
        }
        Bundle args = new Bundle();
        args.putSerializable(ARG_CHANNELS, serialized);
        ArticleChannelsDialog dialog = new ArticleChannelsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnChannelsChosenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        // Fills the @Inject fields before super.onAttach, the order dagger.android asks for in
        // fragments.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_headline_channels, container, false);
        final LinearLayout list = (LinearLayout) view.findViewById(R.id.channels);
        @SuppressWarnings("unchecked")
        ArrayList<byte[]> serialized = (ArrayList<byte[]>) getArguments().getSerializable(ARG_CHANNELS);
        // A channel whose bytes fail to parse gets no box and is dropped without notice; the rest
        // keep their order.
        for (byte[] bytes : serialized) {
            try {
                ArticleModels.ArticleListOptions channel = ArticleModels.ArticleListOptions.parseFrom(bytes);
                CheckBox box = new CheckBox(getContext());
                box.setText(channel.getTitle());
                box.setChecked(channel.getSelected());
                list.addView(box);
            } catch (InvalidProtocolBufferException ignored) {
            }
        }
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> titles = new ArrayList<>();
                // The cast expects the container to hold only check boxes, as added above.
                for (int i = 0; i < list.getChildCount(); i++) {
                    CheckBox box = (CheckBox) list.getChildAt(i);
                    if (box.isChecked()) {
                        titles.add(box.getText().toString());
                    }
                }
                // With nothing ticked the listener is not called, yet the dialog still closes.
                if (!titles.isEmpty() && listener != null) {
                    listener.onChannelsChosen(titles);
                }
                // dismissAllowingStateLoss lets the dialog close even after its host saved state,
                // where dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
