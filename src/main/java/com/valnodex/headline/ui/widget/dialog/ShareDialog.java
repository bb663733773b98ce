/*
 * Builds a bottom-anchored, full-width dialog from a ShareBarInfo: a title, one inflated button
 * per share, and a cancel. Each share button carries its ShareInfo as its tag. onClick dismisses
 * on any click and shares only when the clicked view holds such a tag.
 */
package com.valnodex.headline.ui.widget.dialog;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.ShareProto;
import com.valnodex.headline.util.ShareHelper;

/**
 * The share bar: the bar's title and one button per share it holds (labelled by the share's
 * platform), at the bottom of the screen. A button shares its ShareInfo through ShareHelper, with
 * the global config's share config (or URL) as the link when the share has none.
 */
public class ShareDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * Indexed by a share's platform number; a number outside the array falls back to the
     * share_friend label.
     */
    private static final int[] PLATFORM_LABELS = {
            R.string.share_timeline, R.string.share_friend, R.string.share_target_qq,
            R.string.share_target_qzone, R.string.share_target_weibo, R.string.share_target_copy_link
    };

    private final AppCompatActivity activity;
    private final String shareConfig;
    protected final NavigationHandler navigator;

    public ShareDialog(AppCompatActivity activity, ShareProto.ShareBarInfo info, String shareConfig,
                       NavigationHandler navigator) {
        super(activity);
        this.activity = activity;
        this.shareConfig = shareConfig;
        this.navigator = navigator;
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_headline_share_bar, null);
        TextView titleView = view.findViewById(R.id.title);
        // An empty title hides the title view instead of leaving a blank line.
        if (info.getTitle().isEmpty()) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(info.getTitle());
        }
        LinearLayout buttons = view.findViewById(R.id.buttons);
        for (ShareProto.ShareInfo share : info.getSharesList()) {
            // Inflated with buttons as parent but not attached, so the item's layout params fit
            // the row; addView attaches it below.
            TextView button = (TextView) LayoutInflater.from(activity)
                    .inflate(R.layout.item_headline_share_button, buttons, false);
            int platform = share.getPlatform();
            button.setText(platform >= 0 && platform < PLATFORM_LABELS.length
                    ? PLATFORM_LABELS[platform] : R.string.share_friend);
            // The tag is how onClick tells a share button from cancel, which has none.
            button.setTag(share);
            button.setOnClickListener(this);
            buttons.addView(button);
        }
        view.findViewById(R.id.cancel).setOnClickListener(this);
        setContentView(view);
        // getWindow can return null, so the layout is set only when a window exists.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, for cancel and shares alike.
        dismiss();
        Object tag = v.getTag();
        if (tag instanceof ShareProto.ShareInfo) {
            // A new helper per click, given the share config this dialog was built with.
            new ShareHelper(shareConfig).share(activity, ShareHelper.toShareInfo((ShareProto.ShareInfo) tag));
        }
    }
}
