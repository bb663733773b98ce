package com.ralreza.jtt.hongbaogroups;

import com.valnodex.headline.data.proto.JttProtos.HongBaoGroup;
import com.valnodex.headline.ui.contract.BaseView;

import java.util.List;

/**
 * The red-packet groups: the user enters one, and the packet list shows that group's packets.
 */
public interface HongBaoGroupContract {

  interface HongBaoGroupView {
    void onGroupsLoaded(List<HongBaoGroup> groups, Exception e);

    void onGroupEntered(HongBaoGroup group, Exception e);
  }

  interface HongBaoGroupPresenter extends BaseView {
    void attachView(HongBaoGroupView view);

    void loadGroups();

    void enterGroup(HongBaoGroup group);
  }
}
