/*
 * Butter Knife binding for BindWechatAndConcernActivity. The constructor looks up each required
 * view in source and stores the bind button in target.mBindWxBtn. It forwards clicks on four views
 * to target.onClick and long presses on concern_fafala to target.onLongClick. unbind reverses this
 * once, detaching every listener and clearing the references.
 */
package com.elvetor.module.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class BindWechatAndConcernActivity_ViewBinding implements Unbinder {

  private BindWechatAndConcernActivity target;

  private View bindWxView;
  private View bindCompleteView;
  private View help1View;
  private View help2View;
  private View concernView;

  @UiThread
  public BindWechatAndConcernActivity_ViewBinding(BindWechatAndConcernActivity target) {
    // The one-argument form binds against the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWechatAndConcernActivity_ViewBinding(final BindWechatAndConcernActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, if the id is missing from the layout, so
    // the field is never left null.
    view = Utils.findRequiredView(source, R.id.to_bind_wechat, "field 'mBindWxBtn' and method 'onClick'");
    target.mBindWxBtn = Utils.castView(view, R.id.to_bind_wechat, "field 'mBindWxBtn'", Button.class);
    bindWxView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_complete, "method 'onClick'");
    bindCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help1, "method 'onClick'");
    help1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help2, "method 'onClick'");
    help2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.concern_fafala, "method 'onLongClick'");
    concernView = view;
    // A plain listener with no debouncing; its boolean return tells the view whether the long
    // press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWechatAndConcernActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBindWxBtn = null;

    bindWxView.setOnClickListener(null);
    bindWxView = null;
    bindCompleteView.setOnClickListener(null);
    bindCompleteView = null;
    help1View.setOnClickListener(null);
    help1View = null;
    help2View.setOnClickListener(null);
    help2View = null;
    concernView.setOnLongClickListener(null);
    concernView = null;
  }
}
