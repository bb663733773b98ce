package com.valnodex.headline.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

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

    /** Back goes back in the page first; the screen closes once the page has no history. */
    @Override
    public void onBackPressed() {
        Fragment page = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (!(page instanceof HybridFragmentX) || !((HybridFragmentX) page).onBackPressed()) {
            super.onBackPressed();
        }
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, HybridActivity.class);
        intent.putExtra(ARG_URL, url);
        context.startActivity(intent);
    }
}
