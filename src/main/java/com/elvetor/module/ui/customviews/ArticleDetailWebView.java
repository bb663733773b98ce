/*
 * WebView that passes every change of its scroll position to an optional ScrollListener before the
 * base class handles it.
 */
package com.elvetor.module.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ArticleDetailWebView extends WebView {
    private ScrollListener scrollListener;

    public ArticleDetailWebView(Context context) {
        super(context);
    }

    public ArticleDetailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        /**
         * l and t are the new horizontal and vertical scroll offsets in pixels; oldl and oldt are
         * the previous ones.
         */
        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }
}
