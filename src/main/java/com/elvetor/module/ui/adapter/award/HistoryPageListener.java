package com.elvetor.module.ui.adapter.award;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Gallery look of the rounds' pager: the card in the middle is shown whole, its neighbours
 * smaller and fainter the further they are from it.
 */
public class HistoryPageListener implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.6f;

    public HistoryPageListener(Context context) {
    }

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
