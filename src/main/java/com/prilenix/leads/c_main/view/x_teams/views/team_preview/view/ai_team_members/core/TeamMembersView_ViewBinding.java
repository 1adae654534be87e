/*
 * Wires the team members screen's layout to a TeamMembersView. The constructor looks up each
 * required view in the given root, stores it in the target's fields and sets click listeners on
 * the home icon and the home container. unbind reverses all of this.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core;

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
import com.prilenix.leads.R;

/**
 * Binds layout views to the TeamMembersView fields and sends clicks on iv_home and ll_home to
 * onClick. Call unbind once, when the view hierarchy goes away.
 */
public final class TeamMembersView_ViewBinding implements Unbinder {
  private TeamMembersView target;

  /**
   * Kept so that unbind detaches the listeners from the same views they were set on.
   */
  private View view7f0a059e;

  private View view7f0a0690;

  public TeamMembersView_ViewBinding(TeamMembersView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks iv_home, so a
    // missing id shows up at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    // castView checks the found view against AppCompatImageView before the field is set.
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    // DebouncingOnClickListener passes a click on to doClick only outside its debounce window,
    // which keeps a fast double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check. None of these six views gets
    // a listener, so unbind only has to null their fields.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // ll_home is bound only for its click, so no target field is set and view7f0a0690 holds the
    // sole reference to it.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    // Both listeners forward to the same onClick, which has to tell the two sources apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamMembersView target = this.target;
    // target doubles as the bound flag: a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be released while the TeamMembersView object itself
    // lives on.
    target.mHome = null;
    target.mTitle = null;
    target.mActionBar = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners drops their captured references to the old target.
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
  }
}
