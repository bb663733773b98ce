/*
 * A base for list screens. onCreateView inflates fragment_base_list and keeps its
 * SmartRefreshLayout and RecyclerView. Subclasses wire behaviour into them through the three
 * protected setters, which dereference these views, so they must run after onCreateView has
 * returned.
 */
package com.valnodex.headline.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetor.ycb.R;

public abstract class BaseListFragment extends Fragment {
    /**
     * Null until onCreateView runs.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_view);

        return view;
    }

    /**
     * Turns refresh on in the same call, so nothing here enables refresh without a listener.
     */
    protected void setRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
        refreshLayout.setEnableRefresh(true);
    }

    /**
     * Load-more is enabled together with its listener, in the same way as refresh.
     */
    protected void setLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener listener) {
        refreshLayout.setOnLoadMoreListener(listener);
        refreshLayout.setEnableLoadMore(true);
    }

    protected void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
