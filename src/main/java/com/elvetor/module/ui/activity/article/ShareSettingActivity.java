/*
 * Lets the user choose how articles are shared, from three rows coded 0 for native, 1 for browser
 * and 2 for protocol. The screen opens with the type stored in UserSession marked, and tapping a
 * row marks it through selectShareMode. The action button saves the choice back to UserSession and
 * closes the screen. The native row is hidden at start, so only browser and protocol can be picked
 * by tapping.
 */
package com.elvetor.module.ui.activity.article;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

public class ShareSettingActivity extends BaseActivity {
    @BindView(R.id.action_head_title)
    TextView mTitle;
    @BindView(R.id.action_head_right_btn)
    TextView mRightBtn;

    @BindView(R.id.native_share_rb)
    RadioButton mNativeRb;
    @BindView(R.id.native_share_lo)
    LinearLayout mNativeLo;

    @BindView(R.id.browser_share_rb)
    RadioButton mBrowserRb;
    @BindView(R.id.browser_share_lo)
    LinearLayout mBrowserLo;

    @BindView(R.id.protocol_share_rb)
    RadioButton mProtocolRb;
    @BindView(R.id.protocol_share_lo)
    LinearLayout mProtocolLo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_setting);
        initViews();
    }

    private void initViews() {
        mTitle.setText(R.string.setting_share_setting);
        // The right header button is not used here; INVISIBLE keeps its space in the layout.
        mRightBtn.setVisibility(View.INVISIBLE);
        mNativeLo.setVisibility(View.GONE);
        selectShareMode(UserSession.getInstance().getShareType());
    }

    /**
     * Resets all three radio buttons and row backgrounds before marking one, so at most one row is
     * selected. A type other than 0, 1 or 2 leaves all three unmarked on white.
     */
    public void selectShareMode(int type) {
        mNativeRb.setChecked(false);
        mNativeLo.setBackgroundColor(getResources().getColor(android.R.color.white));
        mProtocolRb.setChecked(false);
        mProtocolLo.setBackgroundColor(getResources().getColor(android.R.color.white));
        mBrowserRb.setChecked(false);
        mBrowserLo.setBackgroundColor(getResources().getColor(android.R.color.white));
        switch (type) {
            case 0:
                mNativeRb.setChecked(true);
                mNativeLo.setBackgroundColor(getResources().getColor(R.color.share_setting_selected_bg));
                break;
            case 1:
                mBrowserRb.setChecked(true);
                mBrowserLo.setBackgroundColor(getResources().getColor(R.color.share_setting_selected_bg));
                break;
            case 2:
                mProtocolRb.setChecked(true);
                mProtocolLo.setBackgroundColor(getResources().getColor(R.color.share_setting_selected_bg));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.action_head_back_btn, R.id.native_share_lo, R.id.browser_share_lo, R.id.protocol_share_lo, R.id.action_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.native_share_lo:
                // Tapping a row that is already selected does nothing, which avoids a needless
                // reset of all rows.
                if (!mNativeRb.isChecked()) {
                    selectShareMode(0);
                }

                break;
            case R.id.browser_share_lo:
                if (!mBrowserRb.isChecked()) {
                    selectShareMode(1);
                }
                break;
            case R.id.protocol_share_lo:
                if (!mProtocolRb.isChecked()) {
                    selectShareMode(2);
                }
                break;
            case R.id.action_btn:
                // Anything but browser sharing is saved as protocol sharing.
                int type = 1;
                // Example: if the stored type was 0, its row is hidden and neither visible button
                // is checked, so saving without a tap stores 2.
                if (mBrowserRb.isChecked()) {
                    type = 1;
                } else {
                    if (mProtocolRb.isChecked()) {
                        type = 2;
                    } else {
                        type = 2;
                    }
                }
                // The type is saved before the toast and before the screen closes; the back button
                // closes without saving.
                UserSession.getInstance().setShareType(type);
                ToastHelper.getInstance().showToast(this, getString(R.string.setting_success));
                finish();
                break;
            case R.id.action_head_back_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
