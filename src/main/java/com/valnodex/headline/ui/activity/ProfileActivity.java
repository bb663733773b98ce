/*
 * Opens a screen hosting a UserInfoFragment, with start packing an optional route into the
 * launching Intent.
 */
package com.valnodex.headline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.ui.base.BaseActivity;
import com.valnodex.headline.ui.fragment.UserInfoFragment;

/**
 * 用户档案页
 */
public class ProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation; when the activity is rebuilt from saved
        // state, no second fragment is added here.
        if (savedInstanceState == null) {
            addFragment(UserInfoFragment.newInstance(route));
        }
    }

    /**
     * 启动用户档案页
     *
     * @param context 当前的上下文
     * @param route   跳转数据
     */
    public static void start(Context context, NavigationProto.ModifyArgs route) {
        Intent intent = new Intent(context, ProfileActivity.class);
        if (route != null) {
            // The route is serialized to bytes under "arg_base_route"; with a null route, no extra
            // is added.
            intent.putExtra("arg_base_route", route.toByteArray());
        }
        context.startActivity(intent);
    }
}
