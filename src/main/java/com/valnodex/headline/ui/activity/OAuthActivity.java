package com.valnodex.headline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.ui.base.BaseActivity;
import com.valnodex.headline.ui.fragment.OAuthFragment;

import javax.inject.Inject;

/**
 * 登录页
 */
public class OAuthActivity extends BaseActivity {

    @Inject
    NavigationHandler navigator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores its fragments.
        if (savedInstanceState == null) {
            addFragment(OAuthFragment.newInstance());
        }
    }

    /**
     * Called by the login screens once the user is logged in. The page that asked for the login,
     * if any, opens now, and the login screens close.
     */
    public void onLoginSuccess() {
        // A route to the login page itself would only open this page again.
        if (route != null && route.getTarget() != NavigationProto.NavigationTarget.login) {
            navigator.route(this, route);
        }
        finish();
    }

    /**
     * 启动登录页
     *
     * @param context 当前的上下文
     * @param route   登录后要打开的页面，可为空
     */
    public static void start(Context context, NavigationProto.ModifyArgs route) {
        Intent intent = new Intent(context, OAuthActivity.class);
        if (route != null) {
            intent.putExtra("arg_base_route", route.toByteArray());
        }
        context.startActivity(intent);
    }
}
