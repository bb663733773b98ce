package com.valnodex.headline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.ui.base.BaseActivity;
import com.valnodex.headline.ui.hybrid.HybridFragmentX;

import javax.inject.Inject;

/**
 * 网页 (route web): one page in a screen of its own, HybridFragmentX over the url.
 */
public class HybridActivity extends BaseActivity {

    private static final String ARG_URL = "intent_url";

    @Inject
    CacheStore cacheStore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the page it holds.
        if (savedInstanceState == null) {
            String url = getIntent().getStringExtra(ARG_URL);
            addFragment(HybridFragmentX.newInstance(cacheStore, route, url, null, null));
        }
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, HybridActivity.class);
        intent.putExtra(ARG_URL, url);
        context.startActivity(intent);
    }
}
