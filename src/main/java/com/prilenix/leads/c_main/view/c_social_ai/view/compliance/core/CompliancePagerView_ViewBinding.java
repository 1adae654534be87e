/*
 * Binds CompliancePagerView's widget fields to views found by id under a given root view, and
 * routes clicks on one container to the target's onClick. The constructor does every lookup at
 * once. unbind reverses this by nulling each field and detaching the listener, and it can succeed
 * only once per binding.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prilenix.leads.R;

public final class CompliancePagerView_ViewBinding implements Unbinder {
  private CompliancePagerView target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View llHomeView;

  public CompliancePagerView_ViewBinding(CompliancePagerView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field or method in that error.
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarTabsLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_tabs, "field 'mCollapsingToolbarTabsLayout'", CollapsingToolbarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMainTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_trainTabLayout, "field 'mMainTabLayout'", TabLayout.class);
    target.mTrainAIPagerPagerView = Utils.findRequiredViewAsType(source, R.id.vp_trainViewpager, "field 'mTrainAIPagerPagerView'", ViewPager2.class);
    target.mSkeleton = Utils.findRequiredViewAsType(source, R.id.sk_base, "field 'mSkeleton'", SkeletonLayout.class);
    View view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    llHomeView = view;
    // The debouncing listener filters out rapid repeated clicks before it forwards the clicked
    // view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompliancePagerView target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the individual fields are released.
    this.target = null;

    target.mHome = null;
    target.mTitle = null;
    target.mActionBar = null;
    target.mCollapsingToolbarTabsLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mMainTabLayout = null;
    target.mTrainAIPagerPagerView = null;
    target.mSkeleton = null;

    // Removing the listener drops the anonymous listener, which still holds the target it captured
    // in the constructor.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
  }
}
