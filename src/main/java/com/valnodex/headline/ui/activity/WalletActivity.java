/*
 * Opens the wallet screen, passing a route and a page index to a WalletFragment; start packs both
 * into the Intent.
 */
package com.valnodex.headline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.ui.base.BaseActivity;
import com.valnodex.headline.ui.fragment.WalletFragment;

/**
 * 钱包
 */
public class WalletActivity extends BaseActivity {

    private static final String ARG_PAGE = "arg_page";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation, so a rebuilt activity does not add the fragment again here.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing ARG_PAGE extra gives page 0; start(context, route, 2) makes this read 2.
            addFragment(WalletFragment.newInstance(route, intent.getIntExtra(ARG_PAGE, 0)));
        }
    }

    /**
     * 启动钱包页
     *
     * @param context 当前的上下文
     * @param route   跳转数据
     * @param index   指定页面
     */
    public static void start(Context context, NavigationProto.ModifyArgs route, int index) {
        Intent intent = new Intent(context, WalletActivity.class);
        if (route != null) {
            intent.putExtra("arg_base_route", route.toByteArray());
        }
        // The index is always written, even when route is null.
        intent.putExtra(ARG_PAGE, index);
        context.startActivity(intent);
    }
}
