/*
 * Binds the views of the train-AI pager layout to fields of a TrainAIPagerView and wires a click
 * on the home row to its onClick, using ButterKnife. The constructor looks up each view by id
 * under source. unbind later clears those fields and detaches the listener, and it may run only
 * once per binding.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.core;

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

public final class TrainAIPagerView_ViewBinding implements Unbinder {
  private TrainAIPagerView target;

  private View llHomeView;

  /**
   * Every lookup is required: if an id is absent under source, or its view is not of the given
   * class, Utils throws, and the quoted text names the field in the message.
   */
  public TrainAIPagerView_ViewBinding(final TrainAIPagerView target, View source) {
    this.target = target;

    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarTabsLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_tabs, "field 'mCollapsingToolbarTabsLayout'", CollapsingToolbarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMainTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_trainTabLayout, "field 'mMainTabLayout'", TabLayout.class);
    target.mmTrainAIPagerPagerView = Utils.findRequiredViewAsType(source, R.id.vp_trainViewpager, "field 'mmTrainAIPagerPagerView'", ViewPager2.class);
    target.mSkeleton = Utils.findRequiredViewAsType(source, R.id.sk_base, "field 'mSkeleton'", SkeletonLayout.class);
    View view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    // Kept so that unbind can remove the listener afterwards.
    llHomeView = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself, so a
    // rapid double tap on the home row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TrainAIPagerView target = this.target;
    // A second unbind fails here with a clear message instead of dereferencing a null target
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mTitle = null;
    target.mActionBar = null;
    target.mCollapsingToolbarTabsLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mMainTabLayout = null;
    target.mmTrainAIPagerPagerView = null;
    target.mSkeleton = null;

    llHomeView.setOnClickListener(null);
    llHomeView = null;
  }
}
