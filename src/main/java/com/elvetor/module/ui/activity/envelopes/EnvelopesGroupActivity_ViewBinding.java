/*
 * Connects an EnvelopesGroupActivity to the views of its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also wires the back and refresh
 * buttons to the activity's onClick, and unbind later reverses each of these steps. The
 * one-argument constructor searches the window's decor view, so the activity's layout must already
 * be set when it runs.
 */
package com.elvetor.module.ui.activity.envelopes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.ycb.R;

public class EnvelopesGroupActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a repeated unbind is detected and
   * rejected.
   */
  private EnvelopesGroupActivity target;

  /**
   * Kept in a field only so unbind can remove the listener set on it.
   */
  private View backButton;

  private View refreshButton;

  @UiThread
  public EnvelopesGroupActivity_ViewBinding(EnvelopesGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvelopesGroupActivity_ViewBinding(final EnvelopesGroupActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view has another type, so the layout ids and these fields must stay in step.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mHeadTitle'", TextView.class);
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'mStartTimeTv'", TextView.class);
    target.mEnvelopesList = Utils.findRequiredViewAsType(source, R.id.envelopes_list, "field 'mEnvelopesList'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    target.mLayoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'mLayoutAd'", LinearLayout.class);
    target.mBaiduAdLo = Utils.findRequiredViewAsType(source, R.id.baidu_ad, "field 'mBaiduAdLo'", LinearLayout.class);
    target.mBaiduAdIcon = Utils.findRequiredViewAsType(source, R.id.baidu_ad_icon, "field 'mBaiduAdIcon'", ImageView.class);
    target.mBaiduAdTitle = Utils.findRequiredViewAsType(source, R.id.baidu_ad_title, "field 'mBaiduAdTitle'", TextView.class);
    target.mBaiduAdContent = Utils.findRequiredViewAsType(source, R.id.baidu_ad_content, "field 'mBaiduAdContent'", TextView.class);
    target.mGdtAdLo = Utils.findRequiredViewAsType(source, R.id.gdt_ad, "field 'mGdtAdLo'", FrameLayout.class);
    // Both buttons forward to the same onClick with the clicked view, so the activity has to tell
    // them apart by that view.
    backButton = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    // The debouncing listener drops a repeat tap that arrives in quick succession, so one fast
    // double tap reaches onClick once.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    refreshButton = Utils.findRequiredView(source, R.id.refresh_btn, "method 'onClick'");
    refreshButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvelopesGroupActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mStartTimeTv = null;
    target.mEnvelopesList = null;
    target.mPullRefreshLayout = null;
    target.mLayoutAd = null;
    target.mBaiduAdLo = null;
    target.mBaiduAdIcon = null;
    target.mBaiduAdTitle = null;
    target.mBaiduAdContent = null;
    target.mGdtAdLo = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity that the
    // buttons would otherwise keep.
    backButton.setOnClickListener(null);
    backButton = null;
    refreshButton.setOnClickListener(null);
    refreshButton = null;
  }
}
