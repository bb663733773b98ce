/*
 * When built, reads the saved text zoom (100 if none), applies it to the web view and checks the
 * matching button; picking another size applies and saves its zoom at once. SIZE_IDS and
 * TEXT_ZOOMS are parallel arrays, so the button at index i stands for the zoom at index i.
 */
package com.elvetor.module.ui.helper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.elvetor.ycb.R;

/**
 * A panel above the anchor that sets the article's font size: the page's text zoom, kept for the
 * next article.
 */
public class FontSettingPanel implements RadioGroup.OnCheckedChangeListener {
    private static final String PREFS = "article_font";
    private static final String KEY_TEXT_ZOOM = "text_zoom";
    private static final int[] SIZE_IDS = {R.id.font_size_small, R.id.font_size_normal,
            R.id.font_size_large, R.id.font_size_xlarge};
    /**
     * Percent of normal text size, matched by index to SIZE_IDS: the third button,
     * font_size_large, gives 115.
     */
    private static final int[] TEXT_ZOOMS = {85, 100, 115, 130};

    private final WebView webView;
    private final SharedPreferences prefs;
    private final PopupWindow popup;

    public FontSettingPanel(Activity activity, WebView webView) {
        this.webView = webView;
        prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        int textZoom = prefs.getInt(KEY_TEXT_ZOOM, 100);
        webView.getSettings().setTextZoom(textZoom);

        View content = LayoutInflater.from(activity).inflate(R.layout.popup_font_setting, null);
        RadioGroup sizes = (RadioGroup) content.findViewById(R.id.font_size_group);
        // A saved zoom that is not in TEXT_ZOOMS leaves every button unchecked, while the page
        // still uses that zoom.
        for (int i = 0; i < TEXT_ZOOMS.length; i++) {
            if (TEXT_ZOOMS[i] == textZoom) {
                sizes.check(SIZE_IDS[i]);
            }
        }
        // Set after the initial check, so restoring the saved size does not fire the listener and
        // save it again.
        sizes.setOnCheckedChangeListener(this);
        // A focusable popup; with a background drawable set (transparent here) and outside touches
        // allowed, a tap outside closes it.
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
    }

    public void show(View anchor) {
        // Gravity.BOTTOM with y equal to the anchor's height puts the popup's bottom edge that far
        // above the window's bottom.
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.getHeight());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < SIZE_IDS.length; i++) {
            if (SIZE_IDS[i] == checkedId) {
                webView.getSettings().setTextZoom(TEXT_ZOOMS[i]);
                // apply() writes to disk in the background, while the zoom takes effect on the
                // page at once.
                prefs.edit().putInt(KEY_TEXT_ZOOM, TEXT_ZOOMS[i]).apply();
            }
        }
    }

    public void release() {
        popup.dismiss();
    }
}
