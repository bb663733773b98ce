/*
 * Hosts the red-packet groups page, adding one HongBaoGroupFragment with empty arguments on first
 * creation.
 */
package com.ralreza.jtt.hongbaogroups;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valnodex.headline.ui.base.BaseActivity;

/**
 * 红包群
 */
public class HongBaoGroupActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity already has the fragment back; adding it again would stack a second
        // one.
        if (savedInstanceState == null) {
            HongBaoGroupFragment fragment = new HongBaoGroupFragment();
            // BaseFragment reads its arguments in onCreate
            fragment.setArguments(new Bundle());
            addFragment(fragment);
        }
    }
}
