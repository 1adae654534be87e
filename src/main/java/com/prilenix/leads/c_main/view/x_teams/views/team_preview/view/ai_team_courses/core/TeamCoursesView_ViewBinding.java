/*
 * Looks up four child views of an inflated layout by id and stores them in a TeamCoursesView's
 * fields, then clears those fields on unbind. The constructor binds and unbind releases, and
 * unbind works only once per binding.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class TeamCoursesView_ViewBinding implements Unbinder {
  private TeamCoursesView target;

  public TeamCoursesView_ViewBinding(TeamCoursesView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent from
    // source or the view is not of the given class, so the layout must contain all four ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.recycler_view_landing_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Clearing target before the fields makes a second unbind hit the null check and throw, rather
   * than silently nulling fields again.
   */
  @Override
  public void unbind() {
    TeamCoursesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerViewSkeleton = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
  }
}
