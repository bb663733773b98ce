/*
 * Wires both tappable views of ArticleReadFinishDialog to its no-argument onClick and undoes that
 * wiring on unbind. ButterKnife.bind(activity) reaches this class by its name and uses the
 * one-argument constructor.
 */
package com.elvetor.module.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class ArticleReadFinishDialog_ViewBinding implements Unbinder {
  private ArticleReadFinishDialog target;

  private View parentLayoutView;

  private View closeBtnView;

  @UiThread
  public ArticleReadFinishDialog_ViewBinding(ArticleReadFinishDialog target) {
    // An Activity is not handed a root view, so the window's decor view serves as the root that
    // both ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleReadFinishDialog_ViewBinding(final ArticleReadFinishDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the quoted text names the bound method in that
    // error. The debouncing listener filters rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.article_read_finis_parent_layout, "method 'onClick'");
    parentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails at once instead of running again on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
