/*
 * Base for the app's activities that wires in shared lifecycle work: analytics page start and end,
 * pause and resume reporting, view binding once a layout is set, optional EventBus registration,
 * and a swipe-right gesture that closes the screen. Subclasses call registerEventBus themselves.
 * onDestroy unregisters, unbinds and reports the page end, so a subclass that reads bound views in
 * its own onDestroy must do so before calling super.
 */
package com.elvetor.module.ui.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.atomic.AtomicBoolean;

abstract public class BaseActivity extends AppCompatActivity {
    private boolean eventBusRegistered = false;
    protected Unbinder butterKnifeUnbinder;
    /**
     * Set first thing in onDestroy; an AtomicBoolean so that code on other threads can see the
     * screen is gone.
     */
    protected AtomicBoolean destroyed = new AtomicBoolean(false);
    public boolean gestureEnabled;
    public GestureDetector gestureDetector;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onPageStart(getClass().getSimpleName());
        gestureEnabled = true;
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Guards against a missing start or end event; the fling is consumed without
                // closing.
                if (e1 == null || e2 == null) {
                    return true;
                }
                // Slow, mostly vertical or short swipes are consumed and ignored. For example, a
                // fling from rawX 100 to 350 with 40 px of vertical drift at 800 px/s closes the
                // activity, while the same fling at 60 px/s does not.
                if (Math.abs(velocityX) < 100) {
                    return true;
                }
                if (Math.abs(e1.getRawY() - e2.getRawY()) > 250) {
                    return true;
                }
                if (e2.getRawX() - e1.getRawX() > 200) {
                    //向右
                    finish();
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    @Override public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after super.setContentView means the views already exist; only this int overload
        // binds.
        butterKnifeUnbinder = ButterKnife.bind(this);
    }

    protected void registerEventBus() {
        eventBusRegistered = true;
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override protected void onDestroy() {
        destroyed.set(true);
        if (eventBusRegistered) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }
        gestureDetector = null;
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        super.onDestroy();
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        if (gestureEnabled) {
            // The detector's result is ignored; Activity.onTouchEvent only receives touches that
            // no child view consumed.
            gestureDetector.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }
}
