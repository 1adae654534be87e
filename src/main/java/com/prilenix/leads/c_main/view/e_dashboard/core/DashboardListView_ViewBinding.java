/*
 * Binds a DashboardListView's fields to widgets found under one root view and sends clicks on that
 * root to the target's onClick. The constructor fills six fields by id and keeps the root, so that
 * unbind can later remove the click listener. unbind clears the same fields and the listener, and
 * works only once per binding.
 */
package com.prilenix.leads.c_main.view.e_dashboard.core;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public class DashboardListView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how unbind detects that it has already run.
   */
  private DashboardListView target;

  /**
   * The root view that received the click listener; it is kept so that unbind can detach that
   * listener.
   */
  private View viewSource;

  public DashboardListView_ViewBinding(final DashboardListView target, View source) {
    this.target = target;

    View view;
    // Each lookup needs the id to exist under source with the given type; the quoted field name is
    // used only in the failure message.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = source;
    viewSource = view;
    // The listener goes on source itself, so a click on the root reaches target.onClick; the
    // debouncing base class drops clicks that follow one another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DashboardListView target = this.target;
    // A second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;

    // Clearing the listener drops the anonymous class's captured reference to target, so the root
    // view no longer keeps the target reachable.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
