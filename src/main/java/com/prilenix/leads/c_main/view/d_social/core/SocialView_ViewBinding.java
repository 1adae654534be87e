/*
 * Binds and clears SocialView's six view fields. The constructor finds each id in the source view
 * and casts it, and unbind sets every field back to null. Unbinding works only once: the first
 * call clears target, and a second call throws IllegalStateException.
 */
package com.prilenix.leads.c_main.view.d_social.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

import kom.raw.base_app.view.custom.NonSwipeableViewPager;

public class SocialView_ViewBinding implements Unbinder {
  private SocialView target;

  public SocialView_ViewBinding(SocialView target, View source) {
    this.target = target;

    // If a view is missing or of the wrong type, findRequiredViewAsType throws, and the quoted
    // field name appears in the message.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMainSocialViewPager = Utils.findRequiredViewAsType(source, R.id.main_social_pager_fragment, "field 'mMainSocialViewPager'", NonSwipeableViewPager.class);
    target.mToolbarActionContainer = Utils.findRequiredViewAsType(source, R.id.header_container_actions, "field 'mToolbarActionContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SocialView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above rejects any second unbind.
    this.target = null;

    target.mActionBar = null;
    target.mProgressBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mMainSocialViewPager = null;
    target.mToolbarActionContainer = null;
  }
}
