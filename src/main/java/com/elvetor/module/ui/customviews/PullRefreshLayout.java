/*
 * Pull-to-refresh container built on PtrFrameLayout. Each constructor installs and tunes a
 * Material style header, and the class records whether the header has moved since the caller last
 * cleared a flag. Callers pass their refresh callbacks through setHandler, poll getHeaderMoved,
 * and call resetHeaderMoved to start a new observation.
 */
package com.elvetor.module.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.elvetor.ycb.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

public class PullRefreshLayout extends PtrFrameLayout {

    /**
     * headerMoved becomes true on every position change and stays true until resetHeaderMoved().
     */
    public boolean getHeaderMoved() {
        return headerMoved;
    }
    public void resetHeaderMoved() {
        this.headerMoved = false;
    }
    private boolean headerMoved;

    @Override
    protected void onPositionChange(boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // Set before super, so the flag already reads true while the library handles the move.
        this.headerMoved = true;
        super.onPositionChange(isUnderTouch, status, indicator);
    }

    public PullRefreshLayout(Context context){
        super(context);
        initHeader();
    }
    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }
    public PullRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }
    /**
     * Header colours come from the google_colors array resource; the header is full width with
     * wrapped height (-1, -2) and has 10 dp of padding above and below.
     */
    private void initHeader(){
        MaterialHeader header = new MaterialHeader(getContext());
        final int[] colors=getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, PtrLocalDisplay.dp2px(10.0F), 0, PtrLocalDisplay.dp2px(10.0F));
        header.setPtrFrameLayout(this);

        this.setHeaderView(header);
        this.addPtrUIHandler(header);
        this.setLoadingMinTime(500);
        // Content moves at 1/2.5 of the finger travel, and a refresh needs the header pulled to
        // 1.2 times its height; with pull-to-refresh off it starts on release, and the header
        // stays shown while refreshing.
        this.setResistance(2.5F);
        this.setRatioOfHeaderHeightToRefresh(1.2F);
        this.setDurationToClose(200);
        this.setDurationToCloseHeader(1000);
        this.setPullToRefresh(false);
        this.setKeepHeaderWhenRefresh(true);
        this.setLoadingMinTime(500);
    }

    public void setHandler(PtrHandler p) {
        this.setPtrHandler(p);
    }
}
