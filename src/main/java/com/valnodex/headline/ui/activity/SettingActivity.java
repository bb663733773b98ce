/*
 * Opens a settings screen around a SettingFragment; start puts an optional route into the Intent
 * as bytes.
 */
package com.valnodex.headline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.ui.base.BaseActivity;
import com.valnodex.headline.ui.fragment.SettingFragment;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a first creation adds the fragment, so rebuilding from saved state does not add
        // another one here.
        if (savedInstanceState == null) {
            addFragment(SettingFragment.newInstance(route));
        }
    }

    /**
     * 启动设置页
     *
     * @param context 当前的上下文
     * @param route   路由数据
     */
    public static void start(Context context, NavigationProto.ModifyArgs route) {
        Intent intent = new Intent(context, SettingActivity.class);
        if (route != null) {
            // Stored under "arg_base_route"; a null route leaves the extra out entirely.
            intent.putExtra("arg_base_route", route.toByteArray());
        }
        context.startActivity(intent);
    }
}
