/*
 * Shows a ViewPager of pages with a row of dot indicators and optional timer-driven auto
 * scrolling, inside a FrameLayout. The constructors inflate one of two layouts and attach a
 * page-change listener. setAdapter must be called before setPageCount, which builds the dots and
 * moves to item 1, and startAutoScroll only starts once the adapter has more than one page. A
 * Timer thread posts message 0 to the main-thread handler to advance one page. When a looping
 * pager comes to rest on its first or last item, the listener posts message 1 to jump to the
 * matching inner item. The fields position, running, scrolling and resumeOnAttach are shared
 * between the listener, the handler and the attach callbacks.
 */
package com.android.tqw.banner.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 可循环滚动的 Banner 组件
 */
public class ScrollBanner extends FrameLayout {

    /**
     * 默认是 5 秒自动滚动一次
     */
    private long                    scrollTime = 5000;
    private ViewPager               pager;
    private LinearLayout            indicatorLayout;

    /**
     * Null until setAdapter; setPageCount, startAutoScroll and onPageScrolled do nothing while it
     * is null.
     */
    private LoopPagerAdapter        adapter;
    private BannerHandler           handler;
    /**
     * A new Timer and task are created on each start, because a cancelled java.util.Timer cannot
     * schedule again.
     */
    private Timer                   timer;
    private TimerTask               timerTask;
    /**
     * Holds one dot per real page, created by setPageCount when it gets more than one page; while
     * null, highlightIndicator does nothing.
     */
    private ImageView[]             indicators;

    private int                     selectedColor;
    private int                     unselectedColor;

    /**
     * running is true while the timer is scheduled; scrolling marks a user drag that paused it;
     * position is the last selected adapter index that the handler advances from; resumeOnAttach
     * remembers across a detach whether to restart.
     */
    private boolean                 running;
    private boolean                 scrolling;
    private int                     position;
    private boolean                 resumeOnAttach;

    public ScrollBanner(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ScrollBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ScrollBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;

        // Defaults to the relative layout when the attribute is absent or no attrs are given.
        boolean relativeLayout = true;

        if (attrs != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ScrollBanner, defStyle, 0);
            final int count = a.getIndexCount();

            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);

                if (attr == R.styleable.ScrollBanner_indicator_relative) {
                    relativeLayout = a.getBoolean(i, true);
                }
            }

            a.recycle();
        }

        if (relativeLayout) {
            view = inflater.inflate(R.layout.layout_relative_loop_scroll_banner, this, true);
        } else {
            view = inflater.inflate(R.layout.layout_linear_loop_scroll_banner, this, true);
        }

        pager = (ViewPager) view.findViewById(R.id.loop_banner_pager);
        indicatorLayout = (LinearLayout) view.findViewById(R.id.indicator_layout);

        // Default dot colours are grey for unselected and white for the selected page, until
        // setColors replaces them.
        unselectedColor = ContextCompat.getColor(getContext(), android.R.color.darker_gray);
        selectedColor = ContextCompat.getColor(getContext(), android.R.color.white);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset,
                          final int positionOffsetPixels) {
                if (adapter == null) {
                    return;
                }

                // The sum is zero only when the pager rests exactly on a page. With count 5, a
                // rest on 0 jumps to 3 and a rest on 4 jumps to 1, while any other page just
                // recolours the dots.
                if (adapter.getCount() > 1 && adapter.isLoop()
                    && positionOffset + positionOffsetPixels == 0) {
                    int size = adapter.getCount();
                    int toPosition = -1;
                    if (position <= 0) {
                        toPosition = size - 2;
                    } else if (position >= size - 1) {
                        toPosition = 1;
                    }
                    if (toPosition >= 0) {
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        msg.obj = new Integer(toPosition);
                        // The jump is posted with a 10 ms delay instead of being done inside this
                        // callback, and BannerHandler handles it as message 1.
                        handler.sendMessageDelayed(msg, 10);
                    } else {
                        highlightIndicator(position);
                    }
                }
            }

            @Override
            public void onPageSelected(final int position) {
                ScrollBanner.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                switch (state) {
                // State 0 is idle and 1 is dragging: a drag stops auto scroll and the following
                // idle restarts it, while state 2, settling, changes nothing.
                case 0:
                    if (scrolling) {
                        scrolling = false;
                        startAutoScroll();
                    }
                    break;
                case 1:
                    scrolling = true;
                    stopAutoScroll();
                    break;
                }
            }
        });

        handler = new BannerHandler(this);
    }

    public void setAdapter(FragmentManager fm, BannerItems content) {
        adapter = new LoopPagerAdapter(fm, content);
        pager.setAdapter(adapter);
    }

    public void setPageCount(int size, boolean shouldScroll) {
        if (adapter != null) {
            // Old dots are removed on every call, so calling again with a new size rebuilds them.
            indicatorLayout.removeAllViews();

            if (size <= 1) {
                // 不超过1个页面时隐藏指示器
                indicatorLayout.setVisibility(View.GONE);
            } else {
                indicatorLayout.setVisibility(View.VISIBLE);

                LayoutInflater inflater = LayoutInflater.from(getContext());
                indicators = new ImageView[size];
                for (int i = 0; i < size; ++i) {
                    // Each dot is inflated without a parent and its background must be a
                    // GradientDrawable, otherwise the cast fails; dot 0 starts selected to match
                    // item 1 chosen below.
                    ImageView image = (ImageView) inflater.inflate(
                        R.layout.layout_circle_page_indicator, null);
                    indicators[i] = image;
                    GradientDrawable drawable = (GradientDrawable) image.getBackground();
                    if (i == 0) {
                        drawable.setColor(selectedColor);
                    } else {
                        drawable.setColor(unselectedColor);
                    }
                    indicatorLayout.addView(image);
                }
            }

            // The adapter gets the size after the dots are built; when looping, item 1 maps to the
            // first dot, and without shouldScroll the pager stays where it was.
            adapter.setPageCount(size, shouldScroll);

            if (size > 1 && shouldScroll) {
                pager.setCurrentItem(1);
            }
        }
    }

    private void highlightIndicator(int pos) {
        if (indicators != null) {
            int realPos = toRealPosition(pos);
            for (int i = 0; i < indicators.length; ++i) {
                GradientDrawable d = (GradientDrawable) indicators[i].getBackground();
                if (i == realPos) {
                    d.setColor(selectedColor);
                } else {
                    d.setColor(unselectedColor);
                }
            }
        }
    }

    /**
     * Maps an adapter index to a dot index when looping with more than one item: with count 5,
     * items 1, 2 and 3 map to 0, 1 and 2, item 0 maps to 2 and item 4 maps to 0. Otherwise the
     * index is returned unchanged.
     */
    private int toRealPosition(int position) {
        if (adapter.getCount() > 1 && adapter.isLoop()) {
            if (position <= 0 || position == adapter.getCount() - 2) {
                position = adapter.getCount() - 2 - 1;
            } else if (position >= adapter.getCount() - 1 || position == 1) {
                position = 0;
            } else {
                position -= 1;
            }
        }
        return position;
    }

    public void setScrollTime(long scrollTime) {
        this.scrollTime = scrollTime;

        // The timer period is fixed when scheduled, so a running timer is restarted to pick up the
        // new value.
        if (running) {
            stopAutoScroll();
            startAutoScroll();
        }
    }

    public boolean startAutoScroll() {
        if (!this.running) {
            if (adapter != null && adapter.getCount() > 1) {
                this.running = true;
                this.timer = new Timer();
                this.timerTask = new AutoScrollTask();

                // The first tick comes after one full period, then one comes every scrollTime ms
                // on the timer thread.
                this.timer.schedule(this.timerTask, scrollTime, scrollTime);

                return true;
            }
        }

        return false;
    }

    public boolean startAutoScroll(long scrollTime) {
        // Periods under 1000 ms are ignored and the current period is kept, so
        // startAutoScroll(500) still scrolls every 5000 ms by default.
        if (scrollTime >= 1000) {
            setScrollTime(scrollTime);
            return startAutoScroll();
        }

        return startAutoScroll();
    }

    public void stopAutoScroll() {
        if (this.running) {
            this.running = false;
            this.timerTask.cancel();
            this.timer.cancel();
        }
    }

    public void setColors(int unselected, int selected) {
        this.unselectedColor = unselected;
        this.selectedColor = selected;
        // Recolours existing dots at once; dots made later by setPageCount also use the new
        // colours.
        highlightIndicator(this.position);
    }

    public boolean isAutoScrolling() {
        return this.running;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Records whether auto scroll was on before stopping it, so onAttachedToWindow can restart
        // it.
        resumeOnAttach = running;
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    /**
     * Moves timer ticks onto the thread that built it, the one running init, and holds the banner
     * weakly so queued messages do not keep a detached banner alive.
     */
    private static class BannerHandler extends Handler {

        public WeakReference<ScrollBanner> bannerRef;

        public BannerHandler(ScrollBanner banner) {
            super();
            this.bannerRef = new WeakReference<ScrollBanner>(banner);
        }

        @Override
        public void handleMessage(Message msg) {
            ScrollBanner banner = this.bannerRef.get();
            if (banner != null) {
                if (msg.what == 0) {
                    // Wraps to 0 past the last item: with count 5, position 4 gives 0, and the
                    // pager then animates to it.
                    int next = (banner.position + 1) % (banner.adapter.getCount());
                    if (next < banner.adapter.getCount()) {
                        banner.pager.setCurrentItem(next, true);
                    }
                } else {
                    // Message 1 carries the target item: the pager jumps there without animation
                    // and the dots are recoloured for it.
                    int pos = (Integer) msg.obj;
                    banner.pager.setCurrentItem(pos, false);
                    banner.highlightIndicator(pos);
                }
            }
        }
    }

    /**
     * Runs on the Timer's background thread, so it only posts message 0 instead of touching the
     * pager.
     */
    private class AutoScrollTask extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    }
}
