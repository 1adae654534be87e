/*
 * Links ShareContactView's annotated fields to views in the inflated layout and wires the home
 * button's click to the view's onClick. Every lookup is a required one, so a missing or wrongly
 * typed view throws in the constructor. unbind clears the fields and the click listener, and it
 * may run only once.
 */
package com.prilenix.leads.f_share.Contact.core;

import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public class ShareContactView_ViewBinding implements Unbinder {
  private ShareContactView target;

  /**
   * Kept so that unbind can remove the click listener from the home view.
   */
  private View view2131362662;

  @UiThread
  public ShareContactView_ViewBinding(final ShareContactView target, View source) {
    this.target = target;

    View view;
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mActionBar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view2131362662 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has finished
    // being handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareContactView target = this.target;
    // A second unbind throws here, so each detachView must follow exactly one attachView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollapsingToolbarLayout = null;
    target.mActionBar = null;
    target.mToolbar = null;
    target.mHome = null;
    target.mProgressBar = null;

    // Clearing the listener means the home view no longer holds a reference to the target after
    // unbind.
    view2131362662.setOnClickListener(null);
    view2131362662 = null;
  }
}
