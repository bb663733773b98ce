package com.ralreza.jtt.hongbaolist;

import com.valnodex.headline.data.proto.JttProtos.HongBaoListResponse;
import com.valnodex.headline.data.proto.JttProtos.ReceiveResponse;
import com.valnodex.headline.ui.contract.BaseView;

/**
 * The packets of the group the user entered; a packet is received once per user.
 */
public interface HongBaoListContract {

  interface HongBaoListView {
    void onPacketsLoaded(HongBaoListResponse response, Exception e);

    void onReceived(ReceiveResponse response, Exception e);
  }

  interface HongBaoListPresenter extends BaseView {
    void attachView(HongBaoListView view);

    void loadPackets();

    void receive(int packetId);
  }
}
