/*
 * Shows the red packets of the current group and lets the user receive one. On view creation it
 * attaches the presenter and either loads the packets or, with no logged-in user, opens login and
 * defers loading until onResume sees a user. Each load result rebuilds the rows from scratch. A
 * receive result shows ResultDialog or the error, then reloads the list.
 */
package com.ralreza.jtt.hongbaolist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.JttProtos;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.ui.base.BaseFragment;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The packets of the group the user entered; receiving one shows its result (ResultDialog).
 */
public class HongBaoListFragment extends BaseFragment implements HongBaoListContract.HongBaoListView {

    @Inject
    CountdownHandler remoteSource;
    @Inject
    HongBaoListContract.HongBaoListPresenter presenter;
    @Inject
    NavigationHandler router;
    @Inject
    CacheStore cache;

    private TextView titleView;
    private LinearLayout packetList;
    private TextView emptyView;
    /**
     * Set when login was opened instead of loading, so that onResume loads once the user returns
     * logged in. It is cleared before loading so the deferred load runs only once.
     */
    private boolean loginPending;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hongbao_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.title);
        packetList = view.findViewById(R.id.packet_list);
        emptyView = view.findViewById(R.id.empty);
        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        presenter.attachView(this);
        if (cache.getLoginUser() == null) {
            loginPending = true;
            router.openLogin(getContext());
        } else {
            presenter.loadPackets();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loginPending && cache.getLoginUser() != null) {
            loginPending = false;
            presenter.loadPackets();
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onPacketsLoaded(JttProtos.HongBaoListResponse response, Exception e) {
        // Replies can arrive after the view is gone, and the widgets written below would no longer
        // be live.
        if (isDestroyView()) {
            return;
        }
        if (e != null) {
            ErrorHandler.handle(getContext(), e);
            return;
        }
        titleView.setText(response.getGroup().getTitle());
        // Rows are rebuilt on every load, so clearing first keeps earlier rows from piling up.
        packetList.removeAllViews();
        emptyView.setVisibility(response.getPacketsCount() == 0 ? View.VISIBLE : View.GONE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final JttProtos.HongBao packet : response.getPacketsList()) {
            View item = inflater.inflate(R.layout.item_hongbao, packetList, false);
            ((TextView) item.findViewById(R.id.sender)).setText(packet.getSender());
            ((TextView) item.findViewById(R.id.title)).setText(packet.getTitle());
            TextView state = item.findViewById(R.id.state);
            // The state text depends on the case. A received packet shows the amount paid, and a
            // packet with none left shows the empty text. Otherwise it shows left and total: for
            // example, leftCount 3 of count 10 fills the string with 3 and 10.
            if (packet.getReceived()) {
                state.setText(getString(R.string.jtt_hongbao_received, money(packet.getAmount())));
            } else if (packet.getLeftCount() == 0) {
                state.setText(R.string.jtt_hongbao_empty);
            } else {
                state.setText(getString(R.string.jtt_hongbao_left, packet.getLeftCount(), packet.getCount()));
            }
            // Only packets the user has not received and that still have some left are enabled.
            // Android does not pass taps on a disabled view to its click listener.
            item.setEnabled(!packet.getReceived() && packet.getLeftCount() > 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.receive(packet.getId());
                }
            });
            packetList.addView(item);
        }
    }

    @Override
    public void onReceived(JttProtos.ReceiveResponse response, Exception e) {
        if (isDestroyView()) {
            return;
        }
        if (e != null) {
            ErrorHandler.handle(getContext(), e);
        } else {
            ResultDialog.newInstance(response).show(getChildFragmentManager(), ResultDialog.class.getSimpleName());
        }
        // Reloads after success and after an error alike, so received flags and left counts are
        // refreshed either way.
        presenter.loadPackets();
    }

    /**
     * Formats an amount kept in hundredths as a two-decimal string. For example, 1234 becomes
     * 12.34 and 5 becomes 0.05. ResultDialog uses it too.
     */
    static String money(int hundredths) {
        return String.format(Locale.CHINA, "%.2f", hundredths / 100f);
    }
}
