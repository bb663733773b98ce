/*
 * Registers itself on the web view at construction as both its scroll and its touch listener, so
 * from then on the view feeds it scroll positions and touches. Scrolling down to the bottom stamps
 * the finish time once and may open the read-finish screen, and each down-then-up press becomes
 * one recorded action. report() copies this state into one read record and posts it. On success it
 * stores the returned balance in the session and posts a user event.
 */
package com.elvetor.module.ui.helper;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.data.protobuf.article.PBArticleReadParams;
import com.elvetor.module.data.protobuf.article.PBArticleTouchedAction;
import com.elvetor.module.data.protobuf.article.PBTouchedPoint;
import com.elvetor.module.data.protobuf.income.PBUserIncomeInfo;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.net.api.ArticleApi;
import com.elvetor.module.network.HttpClient;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.ui.customviews.ArticleDetailWebView;
import com.elvetor.module.ui.dialog.ArticleReadFinishDialog;

import org.greenrobot.eventbus.EventBus;
import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows one read of an article: when it began, when the reader scrolled down to its end, and
 * the reader's touches. report() sends the read once (finish type 1 the page closed, 2 the reader
 * followed a link); the server pays a read to the end to the logged-in reader.
 */
public class ArticleReadTracker implements ArticleDetailWebView.ScrollListener, View.OnTouchListener {
    private final Context context;
    private final ArticleDetailWebView webView;
    private final Integer aid;
    /**
     * Whole seconds since the epoch, from now(). finishTime stays 0 until the bottom is reached,
     * and 0 is what gets sent for a read that never got there.
     */
    private final int startTime;
    private final List<PBArticleTouchedAction> touches = new ArrayList<>();
    private int finishTime;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP; null means no press is in progress, so an up
     * without a matching down is ignored.
     */
    private PBTouchedPoint downPoint;
    private PBTouchedPoint downRawPoint;
    /**
     * Makes any call to report() after the first one return at once.
     */
    private boolean reported;

    public ArticleReadTracker(Context context, ArticleDetailWebView webView, Integer aid) {
        this.context = context;
        this.webView = webView;
        this.aid = aid;
        startTime = now();
        webView.setScrollListener(this);
        webView.setOnTouchListener(this);
    }

    @Override
    public void onScrollChanged2(int l, int t, int oldl, int oldt) {
        // Fires only on a downward scroll (t grows) that leaves the view unable to scroll further
        // down, and only the first time, since finishTime is non-zero after that.
        if (finishTime == 0 && t > oldt && !webView.canScrollVertically(1)) {
            finishTime = now();
            if (UserSession.getInstance().isArticleReadFinishEnabled()) {
                Intent intent = new Intent(context, ArticleReadFinishDialog.class);
                // NEW_TASK is needed when the context is not an activity, because startActivity
                // from such a context requires it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // x and y are relative to the view; the raw point, taken only at the down, is relative to
        // the screen.
        PBTouchedPoint point = new PBTouchedPoint.Builder().x(event.getX()).y(event.getY()).build();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downPoint = point;
            downRawPoint = new PBTouchedPoint.Builder().x(event.getRawX()).y(event.getRawY()).build();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && downPoint != null) {
            // Records the time of release, the down position on the screen, and the down and up
            // positions in the view.
            touches.add(new PBArticleTouchedAction.Builder().touchedTime(now())
                    .touchedPoint(downRawPoint).beginPoint(downPoint).endPoint(point).build());
            downPoint = null;
        }
        // Returns false so the web view still handles the touch for scrolling and links.
        return false;
    }

    public void report(int finishType) {
        if (reported) {
            return;
        }
        reported = true;
        UserSession session = UserSession.getInstance();
        final PBUser user = session.getUser();
        // A logged-out reader is sent as uid 0 with an empty token. The touches are copied into a
        // new list, so touches made after this call do not change the record.
        PBArticleReadParams read = new PBArticleReadParams.Builder()
                .loginInfo(user == null ? HttpClient.tokenParams(0, "") : HttpClient.tokenParams(user.uid, session.getToken()))
                .aid(aid)
                .readingStartTime(startTime)
                .readingFinishTime(finishTime)
                .touchedAction(new ArrayList<>(touches))
                .finishType(finishType)
                .build();
        new ArticleApi().reportRead(read, new ApiCallback() {
            @Override
            public void onFailure(String url, int httpStatus, int apiCode, String message) {
            }

            @Override
            public void onSuccess(byte[] data) {
                // Uses the user captured when the record was built; without one, nothing is
                // decoded or posted.
                if (user != null) {
                    try {
                        // The answer holds the balance after the reward; the home tab reads it from the session.
                        PBUserIncomeInfo incomeInfo = PBUserIncomeInfo.ADAPTER.decode(data);
                        if (incomeInfo.balance != null) {
                            // Rebuilds the current session user with only the balance changed and
                            // saves it with the current token.
                            session.saveUser(session.getUser().newBuilder().balance(incomeInfo.balance).build(), session.getToken());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Posted even when decoding fails, as long as a user was logged in.
                    EventBus.getDefault().post(new UserEvent(6, user.uid));
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    private static int now() {
        // Seconds since the epoch, cut to int to match the record's int time fields.
        return (int) (System.currentTimeMillis() / 1000);
    }
}
