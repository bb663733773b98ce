/*
 * Tab button showing a channel's icon and title. It also stores the fragment and an integer flag
 * that its owner assigns. onFinishInflate looks up the icon and text children, and setTab sets the
 * title and starts an IconLoader thread. That thread builds a selected/normal StateListDrawable
 * from each icon source, which is a URL or a drawable resource name. It posts the drawable to the
 * UI thread for the icon background, or parks it in iconBackground if the icon is not yet found.
 * start and stop spin the icon; setSelected stops any spin and, for refreshable tabs, swaps the
 * title for a fixed label. Detaching sets destroyed, after which loader results are dropped.
 */
package com.valnodex.headline.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.R;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.ralreza.library.widget.HLImageView;
import com.ralreza.library.widget.HLTextView;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.util.ImageLoader;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class HLTabItem extends LinearLayoutCompat implements Animatable {
    private HLImageView icon;
    private HLTextView text;
    /**
     * Null until setTab; read by setSelected and by the loader thread while it runs.
     */
    private AccountProtos.ChannelItem tab;
    private Fragment fragment;
    /**
     * Holds a drawable that arrived before onFinishInflate found the icon, so it can be applied
     * there.
     */
    private Drawable iconBackground;
    private int tabFlag;

    /**
     * Atomic because the loader thread reads it while the UI thread sets it on detach. It is never
     * reset, so after a detach any later loader result is discarded.
     */
    private AtomicBoolean destroyed = new AtomicBoolean(false);

    public HLTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTab(AccountProtos.ChannelItem tab) {
        this.tab = tab;
        // text must already be set by onFinishInflate. Each call starts a new loader thread, so
        // repeated calls race and the last one to post wins.
        text.setText(tab.getTitle());

        IconLoader loader = new IconLoader(getContext());
        loader.start();
    }

    public AccountProtos.ChannelItem getTab() {
        return tab;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getTabFlag() {
        return tabFlag;
    }

    public void setTabFlag(int tabFlag) {
        this.tabFlag = tabFlag;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is expected to have children with the ids icon and text.
        icon = (HLImageView) findViewById(R.id.icon);
        // Applies a drawable that the loader delivered before inflation finished.
        if (iconBackground != null) {
            icon.setBackgroundDrawable(iconBackground);
        }
        text = (HLTextView) findViewById(R.id.text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        destroyed.set(true);
        super.onDetachedFromWindow();
    }

    /**
     * Needs setTab first, because tab is read here. Any spin is stopped. When getRefreshable() is true,
     * selecting shows a fixed label and deselecting restores getTitle().
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        icon.clearAnimation();
        if (tab.getRefreshable()) {
            if (selected) {
                text.setText("刷新");
            } else {
                text.setText(tab.getTitle());
            }
        }
    }

    @Override
    public void start() {
        // Rotates about the icon's center, one turn per 1000 ms at constant speed, repeating
        // forever. fillAfter is false, so clearing the animation returns the icon to its resting
        // angle.
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        anim.setDuration(1000);
        anim.setFillAfter(false);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        icon.startAnimation(anim);
    }

    @Override
    public void stop() {
        icon.clearAnimation();
    }

    @Override
    public boolean isRunning() {
        // True while an Animation is attached to the icon; stop and setSelected both remove it.
        return icon.getAnimation() != null;
    }

    public boolean hasFragment() {
        return fragment != null;
    }

    /**
     * Runs off the UI thread. It keeps the context only through a weak reference and reads the
     * outer tab field when it runs.
     */
    private final class IconLoader extends Thread {

        private WeakReference<Context> contextRef;

        private IconLoader(Context context) {
            super();
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void run() {
            ImageLoader loader = new ImageLoader();
            Context context = contextRef.get();
            Resources res = context.getResources();
            // The selected state is added first because a StateListDrawable uses the first state
            // set that matches. The empty state set added later matches any state and acts as the
            // fallback.
            final StateListDrawable stateDrawable = new StateListDrawable();
            String selectedUrl = tab.getSelectedIcon();
            Bitmap bitmap;
            // An empty source, a failed load or an unknown resource name leaves that state out; if
            // both are missing, the drawable has no states.
            if (!TextUtils.isEmpty(selectedUrl)) {
                try {
                    bitmap = loadBitmap(context, loader, selectedUrl);
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                if (bitmap != null) {
                    Drawable drawable = new BitmapDrawable(res, bitmap);
                    stateDrawable.addState(new int[]{android.R.attr.state_selected}, drawable);
                }
            }
            String normalUrl = tab.getNormalIcon();
            if (!TextUtils.isEmpty(normalUrl)) {
                try {
                    bitmap = loadBitmap(context, loader, normalUrl);
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                if (bitmap != null) {
                    Drawable drawable = new BitmapDrawable(res, bitmap);
                    stateDrawable.addState(new int[]{}, drawable);
                }
            }
            // Checked once before posting, so a detach that happens after the post does not stop
            // the runnable.
            if (!destroyed.get()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // A null icon means onFinishInflate has not run yet, so the drawable is
                        // kept for it.
                        if (icon == null) {
                            iconBackground = stateDrawable;
                        } else {
                            icon.setBackgroundDrawable(stateDrawable);
                        }
                    }
                });
            }
        }

        private Bitmap loadBitmap(Context context, ImageLoader loader, String url) throws IOException {
            Bitmap bitmap;
            // Any source starting with "http", which includes https, goes through ImageLoader with
            // the dimen24dp resource id as its second argument. Anything else is treated as a
            // drawable name in the app package, and a name that is not found gives id 0 and a null
            // bitmap.
            if (url.startsWith("http")) {
                bitmap = loader.loadBitmap(url, com.elvetor.ycb.R.dimen.dimen24dp);
            } else {
                Resources res = context.getResources();
                int resId = res.getIdentifier(url, "drawable", context.getPackageName());
                bitmap = resId != 0 ? BitmapFactory.decodeResource(res, resId) : null;
            }
            return bitmap;
        }
    }
}
