/*
 * Presenter for a group's packet list. loadPackets and receive post protobuf requests, and their
 * ResultCallback turns each reply into a message on the CountdownHandler. handleMessage then
 * passes the parsed response or the exception to the attached view. attachView registers this
 * presenter with the handler and should come before any request. After detachView the view is null
 * and replies are dropped.
 */
package com.ralreza.jtt.hongbaolist;

import android.os.Message;

import com.valnodex.headline.data.proto.JttProtos.HongBaoListResponse;
import com.valnodex.headline.data.proto.JttProtos.ReceiveRequest;
import com.valnodex.headline.data.proto.JttProtos.ReceiveResponse;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.ResultCallback;


public class HongBaoListPresenterImpl implements HongBaoListContract.HongBaoListPresenter {

  /**
   * What codes that tie each ResultCallback to its branch in handleMessage.
   */
  private final int LIST_WHAT = 1;
  private final int RECEIVE_WHAT = 2;

  private final ApiClient api;
  private final CountdownHandler handler;

  private HongBaoListContract.HongBaoListView view;

  public HongBaoListPresenterImpl(ApiClient api, CountdownHandler handler) {
    this.api = api;
    this.handler = handler;
  }

  @Override
  public void attachView(HongBaoListContract.HongBaoListView view) {
    this.view = view;
    handler.register(this);
  }

  @Override
  public void detachView() {
    view = null;
    handler.unregister();
  }

  @Override
  public void loadPackets() {
    api.postRequest("http://api.headline.example/hongBao/getList", null, new ResultCallback<>(handler, LIST_WHAT, HongBaoListResponse.parser()));
  }

  @Override
  public void receive(int packetId) {
    ReceiveRequest request = ReceiveRequest.newBuilder().setPacketId(packetId).build();
    // The packet id is the one the fragment's click listener read from the tapped row.
    api.postRequest("http://api.headline.example/hongBao/receive", request.toByteArray(), new ResultCallback<>(handler, RECEIVE_WHAT, ReceiveResponse.parser()));
  }

  @Override
  public void handleMessage(Message message) {
    if (view == null) {
      return;
    }
    // obj is an Exception on failure and the response parsed for that what code otherwise. Unknown
    // codes fall through the switch.
    Exception e = message.obj instanceof Exception ? (Exception) message.obj : null;
    switch (message.what) {
      case LIST_WHAT:
        view.onPacketsLoaded(e == null ? (HongBaoListResponse) message.obj : null, e);
        break;
      case RECEIVE_WHAT:
        view.onReceived(e == null ? (ReceiveResponse) message.obj : null, e);
        break;
    }
  }
}
