/*
 * Connects ArticleSearchActivity to its layout by looking up the title, search box and result list
 * into the activity's fields. Taps on the back and clear buttons reach the activity's onClick
 * through debouncing listeners. unbind undoes this by nulling the fields and detaching the
 * listeners, and it may be called only once.
 */
package com.elvetor.module.ui.activity.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class ArticleSearchActivity_ViewBinding implements Unbinder {
  private ArticleSearchActivity target;

  private View viewActionHeadBackBtn;

  private View viewClearSearchKeyBtn;

  @UiThread
  public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleSearchActivity_ViewBinding(final ArticleSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another type, and the quoted name goes
    // into the error message.
    target.mActionHeadTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mActionHeadTitle'", TextView.class);
    target.mSearchKeyEdit = Utils.findRequiredViewAsType(source, R.id.search_key_edit, "field 'mSearchKeyEdit'", EditText.class);
    target.mSearchResultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mSearchResultList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    // Kept so that unbind can remove the listener again.
    viewActionHeadBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_search_key_btn, "method 'onClick'");
    viewClearSearchKeyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSearchActivity target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionHeadTitle = null;
    target.mSearchKeyEdit = null;
    target.mSearchResultList = null;

    viewActionHeadBackBtn.setOnClickListener(null);
    viewActionHeadBackBtn = null;
    viewClearSearchKeyBtn.setOnClickListener(null);
    viewClearSearchKeyBtn = null;
  }
}
