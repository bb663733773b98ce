/*
 * Shows the user's mission or invite income above a two-page ViewPager, with a radio group and a
 * sliding cursor view kept in step with the page. The "type" extra picks the initial page:
 * TYPE_INVITE opens page 1, any other value opens page 0. A radio change calls setCurrentItem, and
 * a page change animates the cursor, updates the amount and tip text, and checks the matching
 * radio. selectedTab and currentPage stop these two listeners from triggering each other
 * endlessly. Closing the screen posts a UserEvent on EventBus.
 */
package com.elvetor.module.ui.activity.income;

import android.content.Intent;
import android.os.Bundle;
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

import com.elvetor.module.base.UserSession;
import com.elvetor.module.util.ScreenUtils;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.pager.IncomeFragmentAdapter;
import com.elvetor.ycb.R;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class IncomeDetailListActivity extends BaseActivity implements
    ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

  /**
   * Value of the "type" extra that opens the invite page; every other value, including the default
   * 0, opens the mission page.
   */
  public static final int TYPE_INVITE = 1;

  @BindView(R.id.head_nav_parent_layout)
  View mHeadNavParentLayout;
  @BindView(R.id.action_head_title)
  TextView mHeadTitleTv;
  @BindView(R.id.mission_radio)
  RadioButton mMissionRadio;
  @BindView(R.id.invite_radio)
  RadioButton mInviteRadio;
  @BindView(R.id.income_navigation_radio_group)
  RadioGroup mIncomeNavigationRadioGroup;
  @BindView(R.id.tab_cursor)
  View mTabCursor;
  @BindView(R.id.income_count_tv)
  TextView mIncomeCountTv;
  @BindView(R.id.income_type_tv)
  TextView mIncomeTypeTv;
  @BindView(R.id.head_view_page)
  ViewPager mHeadViewPage;

  private IncomeFragmentAdapter pagerAdapter;

  //当前选中页
  private int selectedTab = -1;

  /**
   * A snapshot read once in onCreate; the displayed amounts are not refreshed from the session
   * while the screen is open.
   */
  private PBUser user;

  /**
   * tabWidth is half the screen width, and tabOffset is a quarter of that, used to centre a cursor
   * half as wide as a tab.
   */
  private int tabWidth;
  private int tabOffset;
  private int currentPage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_income_detail_list);
    user = UserSession.getInstance().getUser();
    mHeadTitleTv.setText(getString(R.string.income_detail));
    DecimalFormat df = new DecimalFormat("#0.00");

    mIncomeCountTv.setText(df.format(user.missionIncome));
    mIncomeTypeTv.setText(R.string.mission_income_tip);

    pagerAdapter = new IncomeFragmentAdapter(getSupportFragmentManager());
    mHeadViewPage.setAdapter(pagerAdapter);

    int width = ScreenUtils.getScreenWidth(this);
    ViewGroup.LayoutParams lp = mTabCursor.getLayoutParams();

    // Example with a 1080 px screen: tabWidth 540, tabOffset 135, cursor width 540 − 270 = 270, so
    // the cursor sits at x 135 on page 0 and at x 675 on page 1.
    tabWidth = width / 2;
    tabOffset = tabWidth / 4;
    lp.width = tabWidth - tabOffset * 2;
    mTabCursor.setLayoutParams(lp);

    Intent data = getIntent();
    int type = data.getIntExtra("type", 0);
    TranslateAnimation animation;
    if (type == TYPE_INVITE) {
      mInviteRadio.setChecked(true);
      mMissionRadio.setChecked(false);
      // With fillAfter and a 1 ms duration, this effectively places the cursor under the invite
      // tab at once.
      animation = new TranslateAnimation(0, tabWidth + tabOffset, 0, 0);
      selectedTab = 1;
      mIncomeCountTv.setText(df.format(user.inviteIncome));
      mIncomeTypeTv.setText(R.string.invite_income_tip);
    } else {
      mInviteRadio.setChecked(false);
      mMissionRadio.setChecked(true);
      selectedTab = 0;
      animation = new TranslateAnimation(0, tabOffset, 0, 0);
      mIncomeCountTv.setText(df.format(user.missionIncome));
      mIncomeTypeTv.setText(R.string.mission_income_tip);
    }
    // This runs before the listeners are attached, so the initial selection triggers neither
    // onPageSelected nor onCheckedChanged.
    mHeadViewPage.setCurrentItem(selectedTab);
    currentPage = selectedTab;

    animation.setFillAfter(true);// True:图片停在动画结束位置
    animation.setDuration(1);
    mTabCursor.startAnimation(animation);

    mIncomeNavigationRadioGroup.setOnCheckedChangeListener(this);
    mHeadViewPage.addOnPageChangeListener(this);
  }

  @OnClick({R.id.action_head_back_btn})
  public void OnClick() {
    finish();
  }

  @Override
  public void onCheckedChanged(RadioGroup rg, int checkId) {
    int position = 0;
    switch (checkId) {
      case R.id.mission_radio:
        // Check-change events also arrive for unchecked buttons, and those return without moving
        // the pager.
        if (!mMissionRadio.isChecked()) {
          return;
        } else {
          position = 0;
        }
        break;
      case R.id.invite_radio:
        if (mInviteRadio.isChecked()) {
          position = 1;
        } else {
          return;
        }
        break;
    }

    // When the page already matches, nothing happens; this is how the radio check set by
    // onPageSelected ends without a second setCurrentItem.
    if (position != selectedTab) {
      mHeadViewPage.setCurrentItem(position);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Animates from the old page's cursor x to the new one, e.g. from 0 to 1 with tabWidth 540 and
    // tabOffset 135 it moves from 135 to 675; fillAfter keeps it there.
    Animation animation = new TranslateAnimation(currentPage * tabWidth + tabOffset,
        position * tabWidth + tabOffset, 0, 0);

    animation.setFillAfter(true);// True:图片停在动画结束位置
    animation.setDuration(200);
    mTabCursor.startAnimation(animation);

    // Formats to two decimals with at least one integer digit, e.g. 3.5 becomes "3.50".
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    if (position == 0) {
      mIncomeCountTv.setText(decimalFormat.format(user.missionIncome));
      mIncomeTypeTv.setText(R.string.mission_income_tip);
    } else {
      mIncomeCountTv.setText(decimalFormat.format(user.inviteIncome));
      mIncomeTypeTv.setText(R.string.invite_income_tip);
    }

    selectedTab = position;
    // setChecked fires onCheckedChanged, which now sees position equal to selectedTab and does not
    // call setCurrentItem again.
    if (currentPage != selectedTab) {
      currentPage = selectedTab;
      switch (currentPage) {
        case 0:
          mMissionRadio.setChecked(true);
          break;
        case 1:
          mInviteRadio.setChecked(true);
          break;
      }
    }
  }

  @Override
  public void onPageScrollStateChanged(int i) {

  }

  @Override
  protected void onDestroy() {
    // Builds a UserEvent with code 5 and the current uid and posts it on the default EventBus.
    PBUser user = UserSession.getInstance().getUser();
    // The user is read from the session again here, not taken from the user field.
    UserEvent event = new UserEvent(5,
        user.uid);
    EventBus.getDefault().post(event);
    super.onDestroy();

  }
}
