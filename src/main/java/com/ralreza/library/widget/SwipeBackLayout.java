/*
 * Drags the layout's children sideways rather than the layout itself, driven by the touch methods.
 * onInterceptTouchEvent sees each gesture on its way to the children and, through startGesture and
 * checkDragStart, takes it over once a drag from the edge begins. onTouchEvent then moves the
 * content through moveContent and, on release, hands the end to slideTo, whose animation also goes
 * through moveContent. The fields downX, downY, fromEdge, dragging and offset are shared by both
 * paths and reset by startGesture and endGesture.
 */
package com.ralreza.library.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout that lets the user drag its content away from an edge to go back. Nothing is dragged
 * until setDragEdge names the edge. A drag has to start within 24dp of that edge; let go past a
 * third of the width, or flung, the content slides out and the listener's onSwipeBack runs,
 * otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge {
        LEFT
    }

    public interface OnSwipeBackListener {
        void onSwipeBack();

        /**
         * @param progress      how far the content is dragged, in pixels
         * @param scrollPercent the same as a share of the width, from 0 to 1
         */
        void onSwipeProgress(float progress, float scrollPercent);
    }

    /**
     * With a width of 900px the content must be let go past 300px to go back, unless the release
     * is a fling.
     */
    private static final float BACK_FRACTION = 1 / 3f;

    private DragEdge dragEdge;
    private OnSwipeBackListener listener;

    private int touchSlop;
    private int edgeSize;
    private int minFlingVelocity;

    private float downX;
    private float downY;
    private boolean fromEdge;
    /**
     * Set once the gesture has moved far enough to count as a drag; from then on the layout owns
     * the gesture.
     */
    private boolean dragging;
    /**
     * The children's current translation in pixels, 0 at rest and up to the width once slid out.
     */
    private float offset;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public SwipeBackLayout(Context context) {
        super(context);
        init(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // A fling needs eight times the system's minimum fling speed, so only a quick flick
        // counts.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
        edgeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setOnSwipeBackListener(OnSwipeBackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no edge set the layout acts as a plain FrameLayout.
        if (dragEdge == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fromEdge = false;
                dragging = false;
                break;
        }
        // Returning true once dragging takes the rest of the gesture from the children, which get
        // a cancel, and sends later events to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragEdge == null) {
            return super.onTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                // Only a touch at the edge is kept; others go on to whatever lies below.
                if (fromEdge || super.onTouchEvent(ev)) {
                    return true;
                }
                endGesture();
                return false;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                if (dragging) {
                    // Never below 0, so dragging back past the start point leaves the content at
                    // rest; with downX 100 and x 60 the offset is 0.
                    moveContent(Math.max(0, ev.getX() - downX));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Units of 1000 give pixels per second; a positive X velocity means moving
                    // right.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = velocityTracker.getXVelocity();
                    // Either test is enough: at width 900, an offset of 250 with a fast rightward
                    // release still slides out.
                    if (offset > getWidth() * BACK_FRACTION || velocityX > minFlingVelocity) {
                        slideTo(getWidth(), true);
                    } else {
                        slideTo(0, false);
                    }
                }
                endGesture();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    slideTo(0, false);
                }
                endGesture();
                break;
        }
        return true;
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        // A touch while a slide animation runs cannot start a new drag.
        fromEdge = downX <= edgeSize && (animator == null || !animator.isRunning());
    }

    private void checkDragStart(MotionEvent ev) {
        if (fromEdge && !dragging) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            // The move must pass the slop to the right and be more horizontal than vertical; dx 20
            // with dy 25 does not start a drag.
            if (dx > touchSlop && dx > Math.abs(dy)) {
                dragging = true;
                // Measured from where the drag really starts, so the content does not jump.
                downX = ev.getX();
                if (getParent() != null) {
                    // Keeps ancestors such as scrolling parents from taking the gesture back
                    // mid-drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
    }

    private void endGesture() {
        fromEdge = false;
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * The children move, not the layout itself, so touch coordinates stay those of the layout.
     */
    private void moveContent(float to) {
        offset = to;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(to);
        }
        if (listener != null) {
            int width = getWidth();
            // Before layout the width is 0, and the share is then reported as 0 rather than
            // dividing by it.
            listener.onSwipeProgress(to, width > 0 ? to / width : 0);
        }
    }

    private void slideTo(float to, final boolean back) {
        if (animator != null) {
            // Stops a slide still running so two animators do not both write offset.
            animator.cancel();
        }
        // Starts from the current offset, so a release mid-drag continues from where the content
        // is.
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveContent((Float) animation.getAnimatedValue());
            }
        });
        if (back) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (listener != null) {
                        listener.onSwipeBack();
                    }
                    // The page is normally gone by now. If the host kept it, the content comes
                    // back into view.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skipped when the view is detached or its activity is finishing, so a
                            // page being closed is not pulled back.
                            if (ViewCompat.isAttachedToWindow(SwipeBackLayout.this) && !isHostFinishing()) {
                                moveContent(0);
                            }
                        }
                    }, 500);
                }
            });
        }
        animator.start();
    }

    private boolean isHostFinishing() {
        Context context = getContext();
        // Walks the chain of wrapped contexts to the Activity; with none found, the host counts as
        // not finishing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).isFinishing();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
