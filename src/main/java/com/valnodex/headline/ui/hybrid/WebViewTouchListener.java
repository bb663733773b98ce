/*
 * Records one touch entry per drag gesture on the fragment's web view and appends it to the
 * fragment's touches list. On a down event it stores the time in seconds and the touch position.
 * The first move event stores the scroll offset as the scroll start, and the up event stores the
 * scroll end and adds the built entry. A tap with no move is never recorded. onTouch always
 * returns false, so the view still handles every event. Both builders are reused across gestures,
 * and each field is overwritten before the next entry is built.
 */
package com.valnodex.headline.ui.hybrid;

import android.view.MotionEvent;
import android.view.View;

import com.ralreza.jsbridge.bridge.BridgeWebViewX5;
import com.valnodex.headline.data.proto.ArticleModels;

public class WebViewTouchListener implements View.OnTouchListener {

    private final ArticleDetailFragmentX fragmentX;
    private final ArticleModels.ReadingStats.Touch.Builder touchBuilder;
    private final ArticleModels.ReadingStats.Touch.Point.Builder pointBuilder;
    private boolean actionMove = false;

    WebViewTouchListener(ArticleDetailFragmentX fragmentX) {
        this.fragmentX = fragmentX;
        touchBuilder = ArticleModels.ReadingStats.Touch.newBuilder();
        pointBuilder = ArticleModels.ReadingStats.Touch.Point.newBuilder();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motion) {
        // If the fragment or its bridge view is not available, the event is ignored without
        // recording.
        if (fragmentX != null && fragmentX.mBridgeView != null) {
            BridgeWebViewX5 webView = fragmentX.mBridgeView.getOriginBridgeView();
            switch (motion.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    // Whole seconds only: 5,250 ms since the epoch becomes 5.
                    touchBuilder.setTime((int) (System.currentTimeMillis() / 1000));
                    actionMove = false;
                    pointBuilder.setX(motion.getX());
                    pointBuilder.setY(motion.getY());
                    touchBuilder.setTouchPoint(pointBuilder.build());
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Only the first move of a gesture sets the scroll start; later moves are
                    // ignored until the flag is cleared.
                    if (!actionMove) {
                        pointBuilder.setX(webView.getWebScrollX());
                        pointBuilder.setY(webView.getWebScrollY());
                        touchBuilder.setScrollStart(pointBuilder.build());
                        actionMove = true;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // A gesture with no move leaves actionMove false and adds nothing. A cancel
                    // event is not handled, so its flag stays set until the next down event clears
                    // it.
                    if (actionMove) {
                        pointBuilder.setX(webView.getWebScrollX());
                        pointBuilder.setY(webView.getWebScrollY());
                        touchBuilder.setScrollEnd(pointBuilder.build());
                        fragmentX.touches.add(touchBuilder.build());
                        actionMove = false;
                    }
                    break;
                }
            }
            return false;
        } else {
            return false;
        }
    }
}
