package com.elvetor.module.ui.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elvetor.module.data.event.ArticleMoreEvent;
import com.elvetor.module.data.protobuf.route.PBBannerType;
import com.elvetor.module.ui.activity.BrowserActivity;
import com.elvetor.module.ui.activity.award.BigAwardActivity;
import com.elvetor.module.ui.activity.envelopes.EnvelopesGroupListActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens what a banner, an ad or a result button points at: its type names the screen, its value
 * the page or item. Types that have no screen in this app do nothing.
 */
public class ActionRouter {

    /** Told when a route has been followed, so the caller can take taps again. */
    public interface HongBaoAdListener {
        void onLoadReset();
    }

    private final Activity activity;
    private final HongBaoAdListener listener;

    public ActionRouter(Activity activity) {
        this(activity, null);
    }

    public ActionRouter(Activity activity, HongBaoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void route(PBBannerType type, String value) {
        if (type != null) {
            switch (type) {
                case url:
                    Intent browser = new Intent(activity, BrowserActivity.class);
                    browser.putExtra(BrowserActivity.EXTRA_URL, value);
                    browser.putExtra(BrowserActivity.EXTRA_TITLE, BrowserActivity.EXTRA_AUTO);
                    activity.startActivity(browser);
                    break;
                case systemBrowser:
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
                    break;
                case hongbao:
                    // The value, when it is a group's idx, opens that group.
                    Intent envelopes = new Intent(activity, EnvelopesGroupListActivity.class);
                    if (value != null && value.matches("\\d+")) {
                        envelopes.putExtra(EnvelopesGroupListActivity.TO_PAGE_EXTRA, Integer.parseInt(value));
                    }
                    activity.startActivity(envelopes);
                    break;
                case bigAward:
                    activity.startActivity(new Intent(activity, BigAwardActivity.class));
                    break;
                case articleType:
                    EventBus.getDefault().post(new ArticleMoreEvent(ArticleMoreEvent.TYPE_TO_ARTICLE));
                    break;
                case inviteType:
                    EventBus.getDefault().post(new ArticleMoreEvent(ArticleMoreEvent.TYPE_TO_INVITE));
                    break;
                case money:
                    EventBus.getDefault().post(new ArticleMoreEvent(ArticleMoreEvent.TYPE_TO_MONEY));
                    break;
                default:
                    break;
            }
        }
        if (listener != null) {
            listener.onLoadReset();
        }
    }
}
