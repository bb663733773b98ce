/*
 * Base for the app's activities: onCreate injects dependencies, registers the activity on the
 * shared ActivityStack and decodes an optional navigation route from the launching intent, and
 * onDestroy unregisters it. Resume, pause and stop feed two analytics SDKs, resume also notifies
 * the injected ActionManager, and activity results go to the Umeng share API. A font scale kept in
 * app-private preferences is applied whenever resources are read; setFontScale stores a new one
 * and calls the stack's recreateAll.
 */
package com.valnodex.headline.ui.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.library.a.ActivityStack;
import com.ralreza.library.widget.SwipeBackLayout;
import com.elvetor.ycb.R;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.ui.widget.statusbar.StatusBarUtil;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity implements HasSupportFragmentInjector {
    protected static final String ARG_BASE_ROUTE = "arg_base_route";
    private final String fontScaleKey = "font_scale";

    @Inject
    ActivityStack activityStack;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ActionManager appStateTracker;

    protected NavigationProto.ModifyArgs route;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, which may restore fragments; those fragments
        // inject themselves through supportFragmentInjector, so fragmentInjector must already be
        // set.
        AndroidInjection.inject(this);
        StatusBarUtil.setColor(this, 0xFF000000);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // Paired with remove in onDestroy, so the stack holds this activity only between those two
        // callbacks.
        activityStack.push(this);

        byte[] bytes = getIntent().getByteArrayExtra(ARG_BASE_ROUTE);
        // A zero-length extra counts as missing, and a parse failure is only printed; in both
        // cases route stays null.
        if (bytes != null && bytes.length > 0) {
            try {
                route = NavigationProto.ModifyArgs.parseFrom(bytes);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        appStateTracker.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        StatService.onStop(this);
    }

    @Override
    protected void onDestroy() {
        activityStack.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Resources getResources() {
        // Each call rebuilds a default Configuration, sets only fontScale from preferences (1.0
        // when unset) and pushes it into the base Resources, so sp text follows the stored scale:
        // with 1.2 stored, 10sp renders as 12sp would at scale 1.
        Resources resources = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        config.fontScale = getSharedPreferences(getPackageName(), MODE_PRIVATE).getFloat(fontScaleKey, 1.f);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    public void setFontScale(float fontScale) {
        // apply() writes to disk later but updates the in-memory preferences at once, so
        // getResources in recreated activities already reads the new value.
        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putFloat(fontScaleKey, fontScale).apply();
        activityStack.recreateAll();
    }

    @Deprecated
    protected void wrapWithSwipeBack() {
        // The content frame is detached, wrapped in a SwipeBackLayout that takes over its id, and
        // the wrapper is re-added to the old parent; a swipe from the left edge finishes the
        // activity. With no content view nothing changes.
        final ViewGroup base = (ViewGroup) findViewById(android.R.id.content);
        if (base != null) {
            ViewGroup parent = (ViewGroup) base.getParent();
            parent.removeView(base);
            SwipeBackLayout backLayout = new SwipeBackLayout(this);
            backLayout.setId(base.getId());
            backLayout.setOnSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
                @Override
                public void onSwipeBack() {
                    finish();
                }
                @Override
                public void onSwipeProgress(float progress, float scrollPercent) { }
            });
            backLayout.setDragEdge(SwipeBackLayout.DragEdge.LEFT);
            backLayout.addView(base);
            parent.addView(backLayout);
        }
    }

    protected void addFragment(Fragment fragment) {
        // The tag is fragment.toString(); for a BaseFragment that is its simple class name.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, fragment.toString())
                .commit();
    }

    public ActivityStack getActivityStack() {
        return activityStack;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
