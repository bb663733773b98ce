/*
 * Shows the outcome of receiving a red packet: sender, title, the amount paid and the new balance,
 * with an action button and a close button. The ReceiveResponse travels through the fragment
 * arguments as protobuf bytes, written by newInstance and parsed back in onViewCreated. The action
 * button runs the response's result through ResultDialogAction when one is present, and it always
 * dismisses the dialog.
 */
package com.ralreza.jtt.hongbaolist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.google.protobuf.InvalidProtocolBufferException;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.JttProtos;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.ui.base.BaseDialogFragment;
import com.valnodex.headline.ui.contract.CommentContract;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * What a received red packet paid; its button runs the result's action (ResultDialogAction).
 */
public class ResultDialog extends BaseDialogFragment {

    private static final String ARG_RESULT = "arg_result";

    @Inject
    CommentContract shareManager;
    @Inject
    CountdownHandler remoteSource;
    @Inject
    CacheStore cache;
    @Inject
    NavigationHandler router;
    @Inject
    ActionManager actionManager;

    public static ResultDialog newInstance(JttProtos.ReceiveResponse result) {
        Bundle arg = new Bundle();
        // Stored as bytes because a Bundle cannot hold the protobuf message itself. This way the
        // response is kept when the arguments are saved and restored with the dialog.
        arg.putByteArray(ARG_RESULT, result.toByteArray());
        ResultDialog dialog = new ResultDialog();
        dialog.setArguments(arg);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the @Inject fields are already set for every
        // later lifecycle step.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_hongbao_result;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        JttProtos.ReceiveResponse result;
        try {
            // If the bytes do not parse, the dialog closes itself without filling any view.
            result = JttProtos.ReceiveResponse.parseFrom(getArguments().getByteArray(ARG_RESULT));
        } catch (InvalidProtocolBufferException e) {
            dismiss();
            return;
        }
        ((TextView) view.findViewById(R.id.sender)).setText(result.getPacket().getSender());
        ((TextView) view.findViewById(R.id.title)).setText(result.getPacket().getTitle());
        ((TextView) view.findViewById(R.id.amount)).setText(HongBaoListFragment.money(result.getAmount()));
        ((TextView) view.findViewById(R.id.balance)).setText(getString(R.string.jtt_hongbao_balance,
                HongBaoListFragment.money(result.getBalance())));
        // Null when the response has no result message. In that case the action button only
        // dismisses, just like close.
        final ResultDialogAction action = result.hasResult() ? new ResultDialogAction(actionManager, result.getResult()) : null;
        view.findViewById(R.id.action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.invoke();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
