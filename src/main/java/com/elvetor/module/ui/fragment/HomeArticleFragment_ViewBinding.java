/*
 * Binds HomeArticleFragment's views for ButterKnife. The constructor finds each required view by
 * id and assigns it to the fragment's field. The guide layout and the search button also get
 * debounced click listeners that call the fragment's onClick. unbind clears every field, detaches
 * both listeners, and throws if it is called twice.
 */
package com.elvetor.module.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.module.ui.customviews.DragGrid;
import com.elvetor.module.ui.customviews.NavigationHorizontalScrollView;
import com.elvetor.module.ui.customviews.NotDragGrid;
import com.elvetor.module.ui.customviews.RotateImageView;
import com.elvetor.ycb.R;

public class HomeArticleFragment_ViewBinding implements Unbinder {
  private HomeArticleFragment target;

  private View guideLayoutView;

  private View searchButtonView;

  @UiThread
  public HomeArticleFragment_ViewBinding(final HomeArticleFragment target, View source) {
    this.target = target;

    View view;
    // The guide layout is both a field and a click target, so one lookup serves both; a missing id
    // fails with the given description.
    view = Utils.findRequiredView(source, R.id.main_activity_guide_layout, "field 'mGuideLayout' and method 'onClick'");
    target.mGuideLayout = Utils.castView(view, R.id.main_activity_guide_layout, "field 'mGuideLayout'", LinearLayout.class);
    // Kept so unbind can detach the listener without relying on the fragment's field.
    guideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which tells the two views apart by id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step, failing with the given description when
    // the id is absent or the view has another type.
    target.mHomeNavigationView = Utils.findRequiredViewAsType(source, R.id.home_navigation_view, "field 'mHomeNavigationView'", NavigationHorizontalScrollView.class);
    target.mItemSortMenuArrow = Utils.findRequiredViewAsType(source, R.id.item_sort_menu_arrow, "field 'mItemSortMenuArrow'", RotateImageView.class);
    target.mItemSortMenuTbtn = Utils.findRequiredViewAsType(source, R.id.item_sort_menu_tbtn, "field 'mItemSortMenuTbtn'", ToggleButton.class);
    target.mHomeViewPage = Utils.findRequiredViewAsType(source, R.id.home_view_page, "field 'mHomeViewPage'", ViewPager.class);
    target.mNavigationDragTipsView = Utils.findRequiredViewAsType(source, R.id.drag_tips_view, "field 'mNavigationDragTipsView'", TextView.class);
    target.mSortNavigationOptBtn = Utils.findRequiredViewAsType(source, R.id.sort_navigation_opt_btn, "field 'mSortNavigationOptBtn'", ToggleButton.class);
    target.mItemSortNavigationLayout = Utils.findRequiredViewAsType(source, R.id.item_sort_navigation_layout, "field 'mItemSortNavigationLayout'", LinearLayout.class);
    target.mShowItemGrid = Utils.findRequiredViewAsType(source, R.id.show_item_grid, "field 'mShowItemGrid'", DragGrid.class);
    target.mHiddenItemGrid = Utils.findRequiredViewAsType(source, R.id.hidden_item_grid, "field 'mHiddenItemGrid'", NotDragGrid.class);
    target.mHomeSortMenuLayout = Utils.findRequiredViewAsType(source, R.id.home_sort_menu_layout, "field 'mHomeSortMenuLayout'", ScrollView.class);
    // The search button is bound only for clicks; the fragment has no field for it, so this
    // reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the guard above.
    this.target = null;

    target.mGuideLayout = null;
    target.mHomeNavigationView = null;
    target.mItemSortMenuArrow = null;
    target.mItemSortMenuTbtn = null;
    target.mHomeViewPage = null;
    target.mNavigationDragTipsView = null;
    target.mSortNavigationOptBtn = null;
    target.mItemSortNavigationLayout = null;
    target.mShowItemGrid = null;
    target.mHiddenItemGrid = null;
    target.mHomeSortMenuLayout = null;

    // The listeners are detached so these views stop calling into the fragment.
    guideLayoutView.setOnClickListener(null);
    guideLayoutView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
