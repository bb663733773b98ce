package com.elvetor.module.share;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.elvetor.ycb.R;

/**
 * The sheet at the bottom of the screen that offers the share targets: 1 WeChat timeline,
 * 2 WeChat friend, 4 QQ, 8 QZone, 16 Weibo, and 0 copy the link. A choice closes the sheet and goes
 * to the listener.
 */
public class ShareTargetPicker implements View.OnClickListener {

    public interface ShareTargetListener {
        void onShareTargetSelected(int target, View targetView);
    }

    public static final int TARGET_COPY_LINK = 0;
    private static final int[] TARGET_IDS = {R.id.share_target_timeline, R.id.share_target_friend,
            R.id.share_target_qq, R.id.share_target_qzone, R.id.share_target_weibo};
    private static final int[] TARGETS = {1, 2, 4, 8, 16};

    private final Dialog dialog;
    private ShareTargetListener listener;

    public ShareTargetPicker(Activity activity) {
        dialog = new Dialog(activity, R.style.share_target_sheet);
        dialog.setContentView(R.layout.dialog_share_targets);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int id : TARGET_IDS) {
            dialog.findViewById(id).setOnClickListener(this);
        }
        dialog.findViewById(R.id.share_target_copy_link).setOnClickListener(this);
        dialog.findViewById(R.id.share_target_cancel).setOnClickListener(this);
    }

    public void setShareTargetListener(ShareTargetListener listener) {
        this.listener = listener;
    }

    /** Shows the targets whose bit is in platforms, and copying the link when withLink. */
    public void show(int platforms, boolean withLink) {
        for (int i = 0; i < TARGETS.length; i++) {
            dialog.findViewById(TARGET_IDS[i]).setVisibility((platforms & TARGETS[i]) != 0 ? View.VISIBLE : View.GONE);
        }
        dialog.findViewById(R.id.share_target_copy_link).setVisibility(withLink ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        int target = TARGET_COPY_LINK;
        for (int i = 0; i < TARGET_IDS.length; i++) {
            if (TARGET_IDS[i] == v.getId()) {
                target = TARGETS[i];
            }
        }
        if (v.getId() != R.id.share_target_cancel && listener != null) {
            listener.onShareTargetSelected(target, v);
        }
    }
}
