/*
 * Presenter for the red-packet group list. It posts requests through ApiClient, and each outcome
 * comes back as a message on the CountdownHandler, which this presenter's handleMessage passes on
 * to the attached view. attachView should run before any request, since it stores the view and
 * registers this presenter with the handler. After detachView the view is null, so late replies
 * are dropped. Loading groups parses the reply with ResultCallback, while entering a group uses a
 * raw HttpCallback and gives the view back the same group object it was passed.
 */
package com.ralreza.jtt.hongbaogroups;

import android.os.Message;

import com.valnodex.headline.data.proto.JttProtos.HongBaoGroup;
import com.valnodex.headline.data.proto.JttProtos.HongBaoGroupListResponse;
import com.valnodex.headline.data.proto.JttProtos.HongBaoGroupRequest;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.network.ResultCallback;


public class HongBaoGroupPresenterImpl implements HongBaoGroupContract.HongBaoGroupPresenter {

  /**
   * Message what codes. handleMessage switches on them, so each kind of request needs its own
   * code.
   */
  private final int GROUPS_WHAT = 1;
  private final int ENTER_WHAT = 2;

  private final ApiClient api;
  private final CountdownHandler handler;

  private HongBaoGroupContract.HongBaoGroupView view;

  public HongBaoGroupPresenterImpl(ApiClient api, CountdownHandler handler) {
    this.api = api;
    this.handler = handler;
  }

  @Override
  public void attachView(HongBaoGroupContract.HongBaoGroupView view) {
    this.view = view;
    handler.register(this);
  }

  @Override
  public void detachView() {
    view = null;
    handler.unregister();
  }

  @Override
  public void loadGroups() {
    api.postRequest("http://api.headline.example/hongBao/getGroups", null, new ResultCallback<>(handler, GROUPS_WHAT, HongBaoGroupListResponse.parser()));
  }

  @Override
  public void enterGroup(final HongBaoGroup group) {
    HongBaoGroupRequest request = HongBaoGroupRequest.newBuilder().setGroupId(group.getId()).build();
    api.postRequest("http://api.headline.example/hongBao/enterGroup", request.toByteArray(), new HttpCallback() {
      @Override
      public void onResponse(int code, String msg, byte[] data, String extra) {
        // A reply code of 1 counts as success. The reply body is not parsed; the group that was
        // asked for is sent back instead. Any other code becomes a ServerException carrying the
        // server's code and message.
        handler.sendMessage(ENTER_WHAT, code == 1 ? group : new ServerException(code, msg));
      }

      @Override
      public void onFailure(Exception e) {
        handler.sendMessage(ENTER_WHAT, e);
      }
    });
  }

  @Override
  public void handleMessage(Message message) {
    if (view == null) {
      return;
    }
    // message.obj holds an Exception on failure and the success payload for that what code
    // otherwise. A what code matching neither case falls through the switch and is ignored.
    Exception e = message.obj instanceof Exception ? (Exception) message.obj : null;
    switch (message.what) {
      case GROUPS_WHAT:
        view.onGroupsLoaded(e == null ? ((HongBaoGroupListResponse) message.obj).getGroupsList() : null, e);
        break;
      case ENTER_WHAT:
        view.onGroupEntered(e == null ? (HongBaoGroup) message.obj : null, e);
        break;
    }
  }
}
