/*
 * Opens the change-password screen: start packs the route into the intent, and onCreate hands the
 * inherited route to ModifyPwdFragment.
 */
package com.valnodex.headline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.ui.base.BaseActivity;
import com.valnodex.headline.ui.fragment.ModifyPwdFragment;

/**
 * 修改密码页
 */
public class ChangedPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            addFragment(ModifyPwdFragment.newInstance(route));
        }
    }

    /**
     * 启动修改密码页
     *
     * @param context 当前的上下文
     * @param route   跳转数据，可为空
     */
    public static void start(Context context, NavigationProto.ModifyArgs route) {
        Intent intent = new Intent(context, ChangedPwdActivity.class);
        // The route is carried as its serialized bytes under the literal key "arg_base_route";
        // with a null route the intent has no extra.
        if (route != null) {
            intent.putExtra("arg_base_route", route.toByteArray());
        }
        context.startActivity(intent);
    }
}
