/*
 * Shows a dialog-style prompt asking the signed-in user to bind a phone number, with their balance
 * formatted into the message. onCreate reads the user from UserSession and closes at once when
 * there is none. The close button only finishes; the confirm button opens BindPhoneNumberActivity
 * and then finishes. When the "don't show again" box is offered, onDestroy stores the inverse of
 * its state in UserSession as the show-tip setting.
 */
package com.elvetor.module.ui.activity.user.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.ui.activity.user.BindPhoneNumberActivity;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

import java.text.DecimalFormat;

public class NotBindPhoneTipActivity extends BaseActivity {
    @BindView(R.id.not_show_tip_again) CheckBox mCheckout;
    @BindView(R.id.content_tv) TextView mContentTv;
    /**
     * Stays false when onCreate finishes early for a missing user, so onDestroy never touches the
     * checkbox, which was never bound in that case.
     */
    private boolean showNotAgainCheck;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PBUser user = UserSession.getInstance().getUser();
        if (user == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_not_bind_phone_tip);
        // Defaults to true, so the box is shown unless the caller passes false.
        showNotAgainCheck = getIntent().getBooleanExtra("show_not_again_check", true);
        if (!showNotAgainCheck) {
            mCheckout.setVisibility(View.GONE);
        }
        // "#0.00" keeps at least one integer digit and exactly two decimals, so a balance of 12
        // reads 12.00.
        String content = getString(R.string.bind_phone_tips, new DecimalFormat("#0.00").format(user.balance));
        mContentTv.setText(content);
    }

    @Override protected void onDestroy() {
        if (showNotAgainCheck) {
            // Must run before super.onDestroy, which unbinds and nulls mCheckout; ticking the box
            // stores false.
            UserSession.getInstance().setShowBindPhoneTip(!mCheckout.isChecked());
        }
        super.onDestroy();
    }

    @OnClick({R.id.confirm_btn, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                this.finish();
                break;

            case R.id.confirm_btn:
                Intent intent = new Intent(getApplicationContext(), BindPhoneNumberActivity.class);
                // Needed because the intent is started from the application context rather than
                // from this activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                this.finish();
                break;
        }
    }
}
