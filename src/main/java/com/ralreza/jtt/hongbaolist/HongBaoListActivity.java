/*
 * Creates HongBaoListFragment with an empty argument bundle and adds it on first creation.
 */
package com.ralreza.jtt.hongbaolist;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valnodex.headline.ui.base.BaseActivity;

/**
 * 红包
 */
public class HongBaoListActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it here again
        // would stack a second copy.
        if (savedInstanceState == null) {
            HongBaoListFragment fragment = new HongBaoListFragment();
            // BaseFragment reads its arguments in onCreate
            fragment.setArguments(new Bundle());
            addFragment(fragment);
        }
    }
}
