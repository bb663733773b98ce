/*
 * Finds the three views of SearchFragment in its inflated layout and stores them in the fragment's
 * fields, then clears them again on unbind.
 */
package com.valnodex.headline.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

/**
 * Binds the keyword box, the hot keywords and the results of SearchFragment.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * findRequiredViewAsType throws an exception naming the field if an id is missing from source or
   * the view has another type, so the layout must hold all three.
   */
  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.keywordView = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keywordView'", EditText.class);
    target.keywordsView = Utils.findRequiredViewAsType(source, R.id.keywords, "field 'keywordsView'", LinearLayout.class);
    target.resultsView = Utils.findRequiredViewAsType(source, R.id.results, "field 'resultsView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keywordView = null;
    target.keywordsView = null;
    target.resultsView = null;
  }
}
