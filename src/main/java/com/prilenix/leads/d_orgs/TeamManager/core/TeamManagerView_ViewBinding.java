/*
 * Binds views from an inflated layout to the fields of a TeamManagerView and routes two of them to
 * its onClick. The constructor looks up every required id in source, casts it to the field's type
 * and assigns it. The home icon and the action text also get a debouncing click listener. Their
 * View references are kept so unbind can detach those listeners. unbind clears every field it set
 * and may run only once per binding.
 */
package com.prilenix.leads.d_orgs.TeamManager.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public final class TeamManagerView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  private TeamManagerView target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View homeView;

  private View actionView;

  public TeamManagerView_ViewBinding(final TeamManagerView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent from source or has another type, so every id here must exist in the layout.
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The view is looked up once and then cast, because the same instance needs both the field
    // assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    homeView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just accepted, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same onClick, so it must tell the home icon and the action text
        // apart by the clicked view.
        target.onClick(clicked);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.recycler_view_team_members_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_emptyTeams, "field 'mEmptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'mAction' and method 'onClick'");
    target.mAction = Utils.castView(view, R.id.tv_action, "field 'mAction'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TeamManagerView target = this.target;
    // A second unbind on the same binding throws here instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollapsingToolbarLayout = null;
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mHome = null;
    target.mNestedScrollView = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSkeleton = null;
    target.mProgressBar = null;
    target.mEmptyView = null;
    target.mAction = null;

    // Removing the listeners means the views no longer hold the target through the anonymous
    // classes after unbinding.
    homeView.setOnClickListener(null);
    homeView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
