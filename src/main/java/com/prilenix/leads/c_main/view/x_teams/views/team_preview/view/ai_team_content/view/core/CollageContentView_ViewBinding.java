/*
 * Looks up the views of a collage content screen inside a given root view and stores them in a
 * CollageContentView's fields. It also routes clicks on one view to the target's onClick. unbind
 * undoes this: it nulls every stored field and detaches the listener, and it can run only once per
 * binding.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prilenix.leads.R;

public final class CollageContentView_ViewBinding implements Unbinder {
  private CollageContentView target;

  private View view7f0a0690;

  public CollageContentView_ViewBinding(CollageContentView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or if the view found has a different
    // type. The quoted string names the field in that error.
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mHeaderContainer'", AppBarLayout.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cl_emptyLayout, "field 'mEmptyLayout'", ConstraintLayout.class);
    target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_title, "field 'mEmptyTitle'", TextView.class);
    target.mEmptyDescription = Utils.findRequiredViewAsType(source, R.id.tv_empty_description, "field 'mEmptyDescription'", TextView.class);
    // The ll_home view is not stored on the target. It is kept only so unbind can detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables, so a burst of rapid taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CollageContentView target = this.target;
    // The first unbind nulls target, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderContainer = null;
    target.mHome = null;
    target.mTitle = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyLayout = null;
    target.mEmptyTitle = null;
    target.mEmptyDescription = null;

    // Clearing the listener drops the anonymous class, which holds the target. After that the view
    // no longer keeps the target reachable.
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
  }
}
