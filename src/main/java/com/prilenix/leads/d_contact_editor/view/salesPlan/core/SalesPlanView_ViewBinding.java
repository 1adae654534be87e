/*
 * Binds the widgets of the sales plan layout to fields of SalesPlanView and routes clicks on the
 * home icon to the view's onClick. The constructor looks up each widget by id under the given root
 * and fails if one is missing or has the wrong type. unbind clears the same fields and the click
 * listener, and it may be called only once per binding.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public final class SalesPlanView_ViewBinding implements Unbinder {
  private SalesPlanView target;

  private View mHomeView;

  /**
   * Each lookup throws if the id is absent under source or the view is not of the named class. The
   * quoted string names the field in that error message.
   */
  public SalesPlanView_ViewBinding(final SalesPlanView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.recycler_view_landing_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The home icon is fetched as a plain View first, so the same object can both fill mHome and
    // carry the click listener. mHomeView keeps it so unbind can detach that listener.
    View view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    mHomeView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so rapid
    // taps on the home icon reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SalesPlanView target = this.target;
    // target doubles as the bound flag. A second unbind finds it null and throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSkeleton = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mHome = null;
    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;

    // Removing the listener drops the anonymous class's reference to target, so the widget no
    // longer keeps the view object reachable.
    mHomeView.setOnClickListener(null);
    mHomeView = null;
  }
}
