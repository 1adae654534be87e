/*
 * Finds the views of the team preview pager screen in an inflated layout, stores them in fields of
 * the target TeamPreviewPagerView, and routes clicks on three views to the target's single onClick
 * method. The constructor does all the binding, and unbind undoes it by nulling every field and
 * detaching the click listeners. unbind works only once. The three clickable views are kept in
 * fields of this class because unbind still needs them after the target's own references are
 * cleared.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prilenix.leads.R;

public final class TeamPreviewPagerView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is what marks the bindings as already cleared.
   */
  private TeamPreviewPagerView target;

  /**
   * Holds the iv_info view, which is both a target field and a click source, so unbind can detach
   * its listener.
   */
  private View view7f0a05b3;

  private View view7f0a0690;

  private View view7f0a0446;

  public TeamPreviewPagerView_ViewBinding(TeamPreviewPagerView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout without any of these ids fails while binding rather than on first use.
    target.mScreenContainer = Utils.findRequiredViewAsType(source, R.id.cl_screenContainer, "field 'mScreenContainer'", CoordinatorLayout.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    // The view is fetched once untyped and then cast, so the same instance fills mInfo and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'mInfo' and method 'onClick'");
    target.mInfo = Utils.castView(view, R.id.iv_info, "field 'mInfo'", AppCompatImageView.class);
    view7f0a05b3 = view;
    // ButterKnife's DebouncingOnClickListener suppresses a click that follows another too quickly.
    // Every listener here passes the clicked view on, so onClick can tell the three sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTeamAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teamAvatar, "field 'mTeamAvatar'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTeamInitials = Utils.findRequiredViewAsType(source, R.id.tv_teamInitials, "field 'mTeamInitials'", TextView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarTabsLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_tabs, "field 'mCollapsingToolbarTabsLayout'", CollapsingToolbarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMainTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_trainTabLayout, "field 'mMainTabLayout'", TabLayout.class);
    target.mTeamPreviewPagerPagerView = Utils.findRequiredViewAsType(source, R.id.vp_trainViewpager, "field 'mTeamPreviewPagerPagerView'", ViewPager2.class);
    target.mSkeleton = Utils.findRequiredViewAsType(source, R.id.sk_base, "field 'mSkeleton'", SkeletonLayout.class);
    // ll_home and fl_teamAvatar are bound only for clicks; no target field holds them.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_teamAvatar, "method 'onClick'");
    view7f0a0446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TeamPreviewPagerView target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScreenContainer = null;
    target.mHome = null;
    target.mInfo = null;
    target.mTeamAvatar = null;
    target.mTitle = null;
    target.mTeamInitials = null;
    target.mActionBar = null;
    target.mCollapsingToolbarTabsLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mMainTabLayout = null;
    target.mTeamPreviewPagerPagerView = null;
    target.mSkeleton = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the target.
    view7f0a05b3.setOnClickListener(null);
    view7f0a05b3 = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
    view7f0a0446.setOnClickListener(null);
    view7f0a0446 = null;
  }
}
