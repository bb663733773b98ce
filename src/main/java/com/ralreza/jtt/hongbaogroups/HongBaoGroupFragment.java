/*
 * Shows the red-packet groups as rows built by hand in a LinearLayout and reacts to the
 * presenter's two callbacks. Once the view exists, it attaches itself to the injected presenter
 * and asks for the groups. Tapping a row asks the presenter to enter that group, and a successful
 * entry opens HongBaoListActivity. Both callbacks ignore results that arrive after the view is
 * gone and pass errors to ErrorHandler. The presenter is detached when the view is destroyed.
 */
package com.ralreza.jtt.hongbaogroups;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.ralreza.jtt.hongbaolist.HongBaoListActivity;
import com.ralreza.library.util.ResourceUtils;
import com.valnodex.headline.data.proto.JttProtos;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * The red-packet groups; entering one opens its packets (HongBaoListActivity).
 */
public class HongBaoGroupFragment extends BaseFragment implements HongBaoGroupContract.HongBaoGroupView {

    /**
     * Set by HongBaoGroupFragmentMembersInjector, and must be in place before onViewCreated uses
     * it.
     */
    @Inject
    HongBaoGroupContract.HongBaoGroupPresenter presenter;

    private LinearLayout groupList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hongbao_group;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        groupList = view.findViewById(R.id.group_list);
        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Attaching before loading gives the presenter a view to answer.
        presenter.attachView(this);
        presenter.loadGroups();
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in onViewCreated.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onGroupsLoaded(List<JttProtos.HongBaoGroup> groups, Exception e) {
        // A late answer after onDestroyView would otherwise touch views that are no longer shown.
        if (isDestroyView()) {
            return;
        }
        if (e != null) {
            ErrorHandler.handle(getContext(), e);
            return;
        }
        // Clearing first means a second load replaces the rows rather than adding to them.
        groupList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final JttProtos.HongBaoGroup group : groups) {
            View item = inflater.inflate(R.layout.item_hongbao_group, groupList, false);
            ((TextView) item.findViewById(R.id.title)).setText(group.getTitle());
            ((TextView) item.findViewById(R.id.sub_title)).setText(group.getSubtitle());
            ImageView icon = item.findViewById(R.id.icon);
            // With an empty icon string, the ImageView keeps whatever the item layout gives it.
            if (!group.getIcon().isEmpty()) {
                ResourceUtils.loadImage(icon, group.getIcon());
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.enterGroup(group);
                }
            });
            groupList.addView(item);
        }
    }

    @Override
    public void onGroupEntered(JttProtos.HongBaoGroup group, Exception e) {
        if (isDestroyView()) {
            return;
        }
        if (e != null) {
            ErrorHandler.handle(getContext(), e);
            return;
        }
        // The intent carries no extras, so the entered group itself is not passed on.
        startActivity(new Intent(getContext(), HongBaoListActivity.class));
    }
}
