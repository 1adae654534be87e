/*
 * Connects each @BindView field of NowWhatView to the child view with the matching id in a given
 * view tree, and clears those fields again on unbind. ButterKnife.bind in NowWhatView.attachView
 * creates it, and detachView calls unbind.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.core;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public class NowWhatView_ViewBinding implements Unbinder {
  private NowWhatView target;

  /**
   * findRequiredViewAsType throws if an id is absent from the source tree or the view has a
   * different type, so a layout change breaks binding right away rather than leaving a field null.
   */
  public NowWhatView_ViewBinding(NowWhatView target, View source) {
    this.target = target;

    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.llc_empty_view, "field 'mEmptyView'", LinearLayoutCompat.class);
  }

  /**
   * The target reference is cleared first so the binding is one-shot; a second call throws because
   * target is already null.
   */
  @Override
  public void unbind() {
    NowWhatView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyView = null;
  }
}
