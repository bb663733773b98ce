/*
 * Hosts a two-page cash screen whose first page is the withdraw form and whose second is the
 * withdrawal record, each a fragment in a ViewPager. A radio-button tab bar and the pager drive
 * each other: checking a tab moves the pager, and selecting a page checks the matching tab and
 * slides a cursor view under it. The page to open comes from an intent extra. A global AppState
 * flag marks the screen as showing from creation until destruction.
 */
package com.elvetor.module.ui.activity.cash;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.base.AppState;
import com.elvetor.module.util.ScreenUtils;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.base.BaseFragment;
import com.elvetor.module.ui.fragment.cash.CashAdvanceFragment;
import com.elvetor.module.ui.fragment.cash.CashRecordFragment;
import com.elvetor.ycb.R;

import java.util.ArrayList;
import java.util.List;

public class CashActivity extends BaseActivity
    implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
  /**
   * Intent int extra: 0, the default, opens the withdraw page, and any other value opens the
   * record page.
   */
  public static final String EXTRA_PAGE = "page";
  @BindView(R.id.action_head_title) TextView mTitle;
  @BindView(R.id.activity_cash_tab) RadioGroup mTabGroup;
  @BindView(R.id.tab_cash_advance) RadioButton mTabAdvance;
  @BindView(R.id.tab_cash_record) RadioButton mTabRecord;
  @BindView(R.id.tab_cursor) View mTabCursor;
  @BindView(R.id.cash_content) ViewPager mContentPager;
  /**
   * Page the cursor currently sits under; moveCursor reads it as the animation's start, so it must
   * be updated only after the cursor has moved.
   */
  private int currentPage;
  private int tabWidth;
  private int cursorOffset;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cash);
    // Raised here and lowered in onDestroy, so other code can tell while this screen exists.
    AppState.isCashPageShowing = true;

    int screenWidth = ScreenUtils.getScreenWidth(this);
    ViewGroup.LayoutParams lp = mTabCursor.getLayoutParams();
    // Example: a 1080 px screen gives tabWidth 540 and cursorOffset 135. The cursor is then 540 −
    // 270 = 270 px wide and sits centred in its tab.
    tabWidth = screenWidth / 2;
    cursorOffset = tabWidth / 4;
    lp.width = tabWidth - (cursorOffset * 2);
    mTabCursor.setLayoutParams(lp);

    mContentPager.setAdapter(new CashPagerAdapter(getSupportFragmentManager()));
    mContentPager.addOnPageChangeListener(this);
    // Listeners are registered before the initial check below, so check() also fires
    // onCheckedChanged, which repeats the same pager, title and colour updates.
    mTabGroup.setOnCheckedChangeListener(this);

    currentPage = getIntent().getIntExtra(EXTRA_PAGE, 0);
    if (currentPage == 0) {
      mContentPager.setCurrentItem(0);
      mTabGroup.check(R.id.tab_cash_advance);
      mTitle.setText(R.string.get_cash);
      mTabAdvance.setTextColor(
          android.support.v4.content.res.ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
      mTabRecord.setTextColor(Color.BLACK);
    } else {
      mContentPager.setCurrentItem(1);
      mTabGroup.check(R.id.tab_cash_record);
      mTitle.setText(R.string.my_award_withdraw_record);
      mTabAdvance.setTextColor(Color.BLACK);
      mTabRecord.setTextColor(
          android.support.v4.content.res.ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
    }
    // Here currentPage equals position, so the translation starts and ends at the same x and
    // simply places the cursor under the opening tab.
    moveCursor(currentPage);
  }

  @Override protected void onDestroy() {
    AppState.isCashPageShowing = false;
    super.onDestroy();
  }

  /**
   * Slides the cursor horizontally from the tab at currentPage to the tab at position. Example
   * with tabWidth 540 and offset 135: moving from 0 to 1 translates from 135 to 675.
   */
  private void moveCursor(int position) {
    Animation animation =
        new TranslateAnimation(tabWidth * currentPage + cursorOffset,
            tabWidth * position + cursorOffset, 0.0f, 0.0f);
    // Without fillAfter, the cursor would jump back to its layout position when the 100 ms
    // animation ends, because a view animation does not move the view itself.
    animation.setFillAfter(true);
    animation.setDuration(100);
    mTabCursor.startAnimation(animation);
  }

  @OnClick({ R.id.action_head_back_btn }) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.action_head_back_btn:
        finish();
        break;
      default:
    }
  }

  /**
   * Tab check to page: switches the pager with a smooth scroll and sets the title and the
   * highlighted tab colour to match.
   */
  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.tab_cash_advance:
        mContentPager.setCurrentItem(0, true);
        mTitle.setText(R.string.get_cash);
        mTabAdvance.setTextColor(
            android.support.v4.content.res.ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        mTabRecord.setTextColor(Color.BLACK);
        break;
      case R.id.tab_cash_record:
        mContentPager.setCurrentItem(1, true);
        mTitle.setText(R.string.my_award_withdraw_record);
        mTabAdvance.setTextColor(Color.BLACK);
        mTabRecord.setTextColor(
            android.support.v4.content.res.ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        break;
      default:
    }
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  /**
   * Page to tab: moveCursor must run before currentPage is updated, since it animates from the old
   * value. setChecked then triggers onCheckedChanged and setCurrentItem on the page already shown,
   * and the round trip ends there because each side reacts only to a change.
   */
  @Override public void onPageSelected(int position) {
    moveCursor(position);
    currentPage = position;
    switch (position) {
      case 0:
        mTabAdvance.setChecked(true);
        break;
      case 1:
        mTabRecord.setChecked(true);
        break;
      default:
    }
  }

  private class CashPagerAdapter extends FragmentPagerAdapter {

    /**
     * Both fragments are created once with the adapter, and getItem returns these same instances.
     * Their list order fixes page 0 as withdraw and page 1 as record, matching the tab handling
     * above.
     */
    private List<BaseFragment> fragments = new ArrayList<>(2);

    public CashPagerAdapter(FragmentManager fm) {
      super(fm);
      fragments.add(new CashAdvanceFragment());
      fragments.add(new CashRecordFragment());
    }

    @Override public int getCount() {
      return fragments.size();
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }
  }
}
