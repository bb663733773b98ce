/*
 * Shows three ranking pages in a ViewPager under a three-button radio group with a sliding cursor
 * image. Swipes and radio checks drive each other: onPageSelected moves the cursor and checks the
 * matching radio, and onCheckedChanged switches the pager. mPendingPosition stops the two from
 * triggering each other again. An intent extra can open the screen on page 1 or 2.
 */
package com.elvetor.module.ui.activity.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.elvetor.module.ui.adapter.RankPagerAdapter;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.util.ScreenUtils;
import com.elvetor.ycb.R;

public class ArticleRankActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

	public static final String EXTRA_RANK_ITEM_SELECT = "rank_item_select";

	@BindView(R.id.day_rank_radio)
	RadioButton mDayRankRadio;
	@BindView(R.id.week_rank_radio)
	RadioButton mWeekRankRadio;
	@BindView(R.id.month_rank_radio)
	RadioButton mMonthRankRadio;
	@BindView(R.id.rank_navigation_radio_group)
	RadioGroup mRankNavigationRadioGroup;
	@BindView(R.id.tab_cursor)
	ImageView mTabCursor;
	@BindView(R.id.rank_viewpage)
	ViewPager mRankViewPage;

	/**
	 * Last page reported by onPageSelected; -1 before any selection.
	 */
	private int mPendingPosition = -1;
	/**
	 * Page the cursor currently sits under; starts at 0.
	 */
	private int mCurrentPosition;

	private int mTabWidth;
	private int mCursorOffset;

	private RankPagerAdapter mPagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_article_rank_main);

		Context context = getApplicationContext();
		mPagerAdapter = new RankPagerAdapter(getSupportFragmentManager());
		mRankViewPage.setAdapter(mPagerAdapter);
		mRankViewPage.addOnPageChangeListener(this);
		mRankNavigationRadioGroup.setOnCheckedChangeListener(this);

		int screenWidth = ScreenUtils.getScreenWidth(context);
		ViewGroup.LayoutParams cursorLayoutParam = mTabCursor.getLayoutParams();
		// Example: a 1080 px screen gives tabs of 360, an offset of 60, and a cursor 240 wide
		// centered with 60 on each side.
		mTabWidth = screenWidth / 3;
		mCursorOffset = mTabWidth / 6;
		cursorLayoutParam.width = mTabWidth - mCursorOffset * 2;
		mTabCursor.setLayoutParams(cursorLayoutParam);
		// A 1 ms fill-after animation places the cursor under the first tab at start.
		Animation animation = new TranslateAnimation(0, mCursorOffset, 0, 0);
		animation.setFillAfter(true);
		animation.setDuration(1);
		mTabCursor.startAnimation(animation);

		Intent intent = getIntent();
		int rankItem = intent.getIntExtra(EXTRA_RANK_ITEM_SELECT, 0);
		// Only 1 and 2 are applied; 0 is already the default page and other values are ignored.
		if (rankItem > 0 && rankItem < 3) {
			mRankViewPage.setCurrentItem(rankItem);
		}

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int targetPosition) {

		// The start uses mCurrentPosition before it is updated; with tabs of 360 and an offset of
		// 60, going from page 0 to 2 slides from 60 to 780.
		Animation animation = new TranslateAnimation(
				mTabWidth * mCurrentPosition + mCursorOffset,   //起始位置
				mTabWidth * targetPosition + mCursorOffset,   //结束位置
				0,
				0
		);
		animation.setFillAfter(true);
		animation.setDuration(200);
		mTabCursor.startAnimation(animation);

		// Recorded before any radio is checked, so the onCheckedChanged this triggers sees index
		// equal to mPendingPosition and does not move the pager again.
		mPendingPosition = targetPosition;

		if (mCurrentPosition != mPendingPosition) {
			mCurrentPosition = mPendingPosition;

			switch (mCurrentPosition) {
				case 0:
					mDayRankRadio.setChecked(true);
					break;
				case 1:
					mWeekRankRadio.setChecked(true);
					break;
				case 2:
					mMonthRankRadio.setChecked(true);
					break;
			}
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An id outside the three buttons leaves index at 0.
		int index = 0;
		switch (checkedId) {
			case R.id.day_rank_radio:
				index = 0;
				// Acts only when the named button is now checked.
				if (!mDayRankRadio.isChecked()) {
					return;
				}
				break;
			case R.id.week_rank_radio:
				index = 1;
				if (!mWeekRankRadio.isChecked()) {
					return;
				}
				break;
			case R.id.month_rank_radio:
				index = 2;
				if (!mMonthRankRadio.isChecked()) {
					return;
				}
				break;
		}
		// Skipped when the pager is already on that page, which breaks the loop with
		// onPageSelected.
		if (index != mPendingPosition) {
			mRankViewPage.setCurrentItem(index);
		}
	}
}
