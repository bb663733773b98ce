/*
 * Generic single-field text editor started for a result. The caller passes a title, starting text,
 * an optional length limit and a nickname flag as intent extras. initViews fills the field, keeps
 * the clear button in step with whether there is text, and asks for the keyboard after a delay,
 * while textWatcher enforces maxLength during typing. The finish button returns the trimmed text
 * under output_complete with RESULT_OK, except that an empty nickname is refused.
 */
package com.elvetor.module.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

import java.util.Timer;
import java.util.TimerTask;

public class EditPersonalInfoActivity extends BaseActivity {

  @BindView(R.id.action_head_back_text)
  TextView mBackText;
  @BindView(R.id.action_head_title)
  TextView mTitle;
  @BindView(R.id.action_head_right_btn)
  TextView mRightBtn;
  @BindView(R.id.edit_personal_info_clear_btn)
  ImageButton mClearBtn;
  @BindView(R.id.edit_personal_info_et)
  EditText mInfoEt;

  private String titleName = null;
  private String initialInput = null;
  private boolean editNick;

  /**
   * Used when input_max is missing or not positive.
   */
  private final int defaultMaxLength = 50;
  private int maxLength;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_personal_info);

    Intent mIntent = getIntent();
    titleName = mIntent.getStringExtra("title_name");
    initialInput = mIntent.getStringExtra("init_input");
    maxLength = mIntent.getIntExtra("input_max", defaultMaxLength);
    editNick = mIntent.getBooleanExtra("edit_nick", false);
    // Replaces zero or negative limits; for example, an input_max of -1 becomes 50.
    if (maxLength <= 0) {
      maxLength = defaultMaxLength;
    }

    initViews();
  }

  private void initViews() {
    mTitle.setText(titleName);
    mBackText.setText("");
    mRightBtn.setVisibility(View.GONE);

    // init_input must be supplied, because it is trimmed without a null check.
    mInfoEt.setText(initialInput.trim());
    // cursor goes to the end of the trimmed text
    mInfoEt.setSelection(mInfoEt.getText().length());
    if (mInfoEt.getText().toString() == null || mInfoEt.getText().toString().equals("")) {
      mClearBtn.setVisibility(View.GONE);
    } else {
      mClearBtn.setVisibility(View.VISIBLE);
    }
    // The watcher is added after setText, so loading the initial text does not run the length
    // check or its toast.
    mInfoEt.addTextChangedListener(textWatcher);

    mInfoEt.setFocusable(true);
    mInfoEt.setFocusableInTouchMode(true);
    // The keyboard request runs once, 500 ms later, on the Timer's background thread instead of
    // immediately.
    Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context
            .INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mInfoEt, 0);
      }
    }, 500);
  }

  @OnClick({R.id.action_head_back_btn, R.id.edit_personal_info_clear_btn, R.id.finish_btn})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.action_head_back_btn:
        finish();
        break;
      case R.id.edit_personal_info_clear_btn:
        // Clearing fires textWatcher, which hides the clear button.
        mInfoEt.setText("");
        break;
      case R.id.finish_btn:
        String nick = mInfoEt.getText().toString().trim();
        // Only nicknames must be non-empty; other fields may be returned blank.
        if (editNick && TextUtils.isEmpty(nick)) {
          ToastHelper.getInstance().show(this, getString(R.string.nick_not_allow_empty));
        } else {
          Intent intent = new Intent();
          intent.putExtra("output_complete", mInfoEt.getText().toString().trim());
          setResult(RESULT_OK, intent);
          finish();
        }
        break;
    }
  }


  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    @Override
    public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    @Override
    public void afterTextChanged(Editable p0) {
      String value = p0.toString();
      // Deleting from the Editable re-enters this watcher, so over-long text is cut one character
      // per pass, with a toast each time, until it fits. For example, 52 characters with maxLength
      // 50 takes two passes. The removed character is always the last one, wherever the cursor
      // was.
      if (value.length() > maxLength) {
        value = p0.delete(p0.length() - 1, p0.length()).toString();
        ToastHelper.getInstance().show(getApplicationContext(), getString(R.string.edit_input_max_tips, maxLength));
      }
      // value holds the text after any trim, so the clear button follows the final length.
      if (value.length() > 0) {
        mClearBtn.setVisibility(View.VISIBLE);
      } else {
        mClearBtn.setVisibility(View.GONE);
      }
    }
  };
}
