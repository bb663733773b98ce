package com.ralreza.library.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The root of a page: swipe-back from SwipeBackLayout, plus a HUD (a spinner over the page that
 * blocks touches while a request runs) and small tips shown next to views of the page.
 */
public class YRootLayout extends SwipeBackLayout {

    public interface HudCallback {
        /**
         * Runs when hideHud takes the HUD away.
         */
        void onHudHidden();
    }

    private View hudView;
    private HudCallback hudCallback;
    /** The tip shown for each target view. */
    private final Map<View, TextView> tips = new HashMap<>();
    /** Targets whose tip goes away when the target is touched. */
    private final Set<View> cancelableTargets = new HashSet<>();

    public YRootLayout(Context context) {
        super(context);
    }

    public YRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the HUD over everything in the layout. Showing it again while it shows only replaces
     * the callback.
     */
    public void showHud(HudCallback callback) {
        hudCallback = callback;
        if (hudView == null) {
            FrameLayout hud = new FrameLayout(getContext());
            // Translucent black, so the page stays visible under the spinner.
            hud.setBackgroundColor(0x33000000);
            // Clickable, so touches stop here instead of reaching the page.
            hud.setClickable(true);
            hud.addView(new ProgressBar(getContext()), new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            hudView = hud;
        }
        if (hudView.getParent() == null) {
            addView(hudView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        hudView.bringToFront();
    }

    public void hideHud() {
        if (hudView != null && hudView.getParent() == this) {
            removeView(hudView);
        }
        HudCallback callback = hudCallback;
        hudCallback = null;
        if (callback != null) {
            callback.onHudHidden();
        }
    }

    /**
     * Shows a tip next to the target, replacing the text of a tip it already has.
     *
     * @param gravity     where the tip goes: Gravity.TOP above the target, BOTTOM below it, LEFT
     *                    or RIGHT beside it; anything else on the target's top right corner
     * @param confirmHide whether a tap on the tip hides it
     */
    public void showTip(final View target, String text, final int gravity, boolean confirmHide) {
        if (target == null) {
            return;
        }
        TextView tip = tips.get(target);
        if (tip == null) {
            tip = createTip();
            tips.put(target, tip);
            addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.LEFT));
        }
        tip.setText(text);
        if (confirmHide) {
            tip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTip(target);
                }
            });
        } else {
            tip.setOnClickListener(null);
            tip.setClickable(false);
        }
        tip.bringToFront();
        final TextView shown = tip;
        // Placed after the next layout pass, when the target has its size and position.
        post(new Runnable() {
            @Override
            public void run() {
                if (tips.get(target) == shown) {
                    placeTip(target, shown, gravity);
                }
            }
        });
    }

    public void hideTip(View target) {
        TextView tip = tips.remove(target);
        if (tip != null) {
            removeView(tip);
        }
    }

    /**
     * From now on a touch on the target hides the tip shown for it.
     */
    public void addCancelableTip(View target) {
        if (target != null) {
            cancelableTargets.add(target);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !cancelableTargets.isEmpty()) {
            for (View target : new ArrayList<>(cancelableTargets)) {
                if (tips.containsKey(target) && isOnView(target, ev.getRawX(), ev.getRawY())) {
                    hideTip(target);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static boolean isOnView(View view, float rawX, float rawY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return rawX >= location[0] && rawX < location[0] + view.getWidth()
                && rawY >= location[1] && rawY < location[1] + view.getHeight();
    }

    private TextView createTip() {
        TextView tip = new TextView(getContext());
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        // Red with white text, as a badge.
        background.setColor(0xFFE53935);
        background.setCornerRadius(8 * density);
        tip.setBackground(background);
        tip.setTextColor(0xFFFFFFFF);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tip.setSingleLine(true);
        int horizontal = (int) (6 * density);
        int vertical = (int) (2 * density);
        tip.setPadding(horizontal, vertical, horizontal, vertical);
        return tip;
    }

    private void placeTip(View target, TextView tip, int gravity) {
        int[] own = new int[2];
        int[] at = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(at);
        // The target's bounds in this layout's coordinates, leaving out a swipe in progress.
        int left = at[0] - own[0] - (int) target.getTranslationX();
        int top = at[1] - own[1];
        int right = left + target.getWidth();
        int bottom = top + target.getHeight();

        tip.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = tip.getMeasuredWidth();
        int height = tip.getMeasuredHeight();

        int x;
        int y;
        switch (gravity) {
            case Gravity.TOP:
                x = (left + right - width) / 2;
                y = top - height;
                break;
            case Gravity.BOTTOM:
                x = (left + right - width) / 2;
                y = bottom;
                break;
            case Gravity.LEFT:
                x = left - width;
                y = (top + bottom - height) / 2;
                break;
            case Gravity.RIGHT:
                x = right;
                y = (top + bottom - height) / 2;
                break;
            default:
                x = right - width / 2;
                y = top - height / 2;
                break;
        }
        // Kept inside the layout.
        x = Math.max(0, Math.min(x, getWidth() - width));
        y = Math.max(0, Math.min(y, getHeight() - height));

        LayoutParams params = (LayoutParams) tip.getLayoutParams();
        params.leftMargin = x;
        params.topMargin = y;
        tip.setLayoutParams(params);
    }
}
