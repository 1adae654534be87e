/*
 * Binds the views of a TeamCourseView from a layout root and later releases them, using
 * ButterKnife. The constructor finds each required view by id, casts it to its declared type and
 * stores it on the target. It then attaches a debounced click handler to the home container that
 * forwards the click to target.onClick. unbind reverses this and must run once, after binding; a
 * second call throws.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prilenix.leads.R;

public final class TeamCourseView_ViewBinding implements Unbinder {
  private TeamCourseView target;

  /**
   * Kept only so that unbind can detach the click listener set on it.
   */
  private View llHomeView;

  public TeamCourseView_ViewBinding(final TeamCourseView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or if the view has another type; the
    // quoted text names the field in that error.
    target.mScreenContainer = Utils.findRequiredViewAsType(source, R.id.cl_screenContainer, "field 'mScreenContainer'", CoordinatorLayout.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.recycler_view_landing_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    llHomeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TeamCourseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the IllegalStateException above
    // instead of touching views that were already released.
    this.target = null;

    target.mScreenContainer = null;
    target.mHome = null;
    target.mTitle = null;
    target.mActionBar = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSkeleton = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener drops its reference to target, so a later tap cannot reach a view
    // whose fields are now null.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
  }
}
