/*
 * Connects a SocialView's fields to the widgets in an inflated layout and sends taps on the home
 * icon to SocialView.onClick. The constructor looks up each widget by id in source and throws if
 * one is missing or has the wrong type. It keeps the home icon's View so that unbind can detach
 * its listener. unbind clears every field and the listener, and it can run only once per binding.
 */
package com.prilenix.leads.c_main.view.x_social.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public final class SocialView_ViewBinding implements Unbinder {
  private SocialView target;

  /**
   * Kept only so that unbind can remove the click listener after target.mHome has been set to
   * null.
   */
  private View homeView;

  public SocialView_ViewBinding(final SocialView target, View source) {
    this.target = target;

    View view;
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    // Looked up as a plain View first because the same view fills mHome and also gets the
    // listener, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    homeView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mMainSocialViewPager = Utils.findRequiredViewAsType(source, R.id.main_social_pager_fragment, "field 'mMainSocialViewPager'", ViewPager2.class);
    target.mToolbarActionContainer = Utils.findRequiredViewAsType(source, R.id.header_container_actions, "field 'mToolbarActionContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SocialView target = this.target;
    // A second unbind finds target already null and throws, so the same binding cannot be released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mHome = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mProgressBar = null;
    target.mMainSocialViewPager = null;
    target.mToolbarActionContainer = null;

    // Removing the listener drops the anonymous listener's reference to target, so the home view
    // no longer keeps the SocialView reachable.
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
