package com.elvetor.ycb.wxapi;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valnodex.headline.ui.base.BaseActivity;

/**
 * 微信支付回调页: WeChat opens this screen with the result of a payment. The program starts no
 * payment of its own, so the screen only closes.
 */
public class WXPayEntryActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
