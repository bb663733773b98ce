/*
 * Binds NoticeListActivity's header title, right header button and list view from a root view.
 * Clicks on both the right button and the back button go to the same OnClick(View), which switches
 * on the clicked view's id. The one-argument constructor searches the window's decor view. unbind
 * clears the three fields and both listeners, and throws if it runs a second time.
 */
package com.elvetor.module.ui.activity.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.elvetor.ycb.R;

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  /**
   * These two views are kept so unbind can remove their click listeners.
   */
  private View rightButtonView;

  private View backButtonView;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    View view;
    target.mActionHeadTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mActionHeadTitle'", TextView.class);
    // The right button is both a field and a click target, so it is found once as a plain View and
    // then cast with castView, which checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.action_head_right_btn, "field 'mActionHeadRightBtn' and method 'OnClick'");
    target.mActionHeadRightBtn = Utils.castView(view, R.id.action_head_right_btn, "field 'mActionHeadRightBtn'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // clickedView is passed on so OnClick can tell the two buttons apart by id.
        target.OnClick(clickedView);
      }
    });
    target.mMessageListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mMessageListView'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'OnClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionHeadTitle = null;
    target.mActionHeadRightBtn = null;
    target.mMessageListView = null;

    // The listeners are detached before the references are dropped; the views themselves stay in
    // the layout.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
