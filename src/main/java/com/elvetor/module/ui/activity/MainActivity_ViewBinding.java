/*
 * Connects MainActivity to its layout through Butter Knife. The constructor looks up the tab
 * RadioGroup and the ViewPager into the activity's fields. It also wires four navigation views so
 * that each click calls the matching nav_ method, and unbind reverses all of it. Each nav view is
 * kept in a field only so unbind can later detach its listener.
 */
package com.elvetor.module.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View navHomeView;

  private View navHelpView;

  private View navInviteView;

  private View navArticleView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the bound ids must appear somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mTabRgMenu = Utils.findRequiredViewAsType(source, R.id.tab_rg_menu, "field 'mTabRgMenu'", RadioGroup.class);
    target.mContentPager = Utils.findRequiredViewAsType(source, R.id.content_pager, "field 'mContentPager'", ViewPager.class);
    // findRequiredView throws if the id is missing from source and names the method in its
    // message, so a layout without nav_home fails here rather than at click time.
    view = Utils.findRequiredView(source, R.id.nav_home, "method 'nav_home'");
    navHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nav_home();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_help, "method 'nav_help'");
    navHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nav_help();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_invite, "method 'nav_invite'");
    navInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nav_invite();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_article, "method 'nav_article'");
    navArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nav_article();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails fast, because the first one set target to null before clearing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabRgMenu = null;
    target.mContentPager = null;

    navHomeView.setOnClickListener(null);
    navHomeView = null;
    navHelpView.setOnClickListener(null);
    navHelpView = null;
    navInviteView.setOnClickListener(null);
    navInviteView = null;
    navArticleView.setOnClickListener(null);
    navArticleView = null;
  }
}
