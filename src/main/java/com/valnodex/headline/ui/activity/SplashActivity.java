package com.valnodex.headline.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valnodex.headline.ui.base.BaseActivity;

/**
 * 启动页: the launcher screen. It has no fields of its own; it opens the main screen (which shows
 * the splash fragment) and closes.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.start(this);
        finish();
    }
}
