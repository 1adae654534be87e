/*
 * ButterKnife binding that looks up a LandingsFragmentView's widgets in a source view hierarchy,
 * stores them in the target's fields and routes taps on the search, clear-search and home icons to
 * the target's single onClick. The constructor does every lookup at once. unbind later nulls every
 * field and removes the three click listeners, and it may run only once per binding.
 */
package com.prilenix.leads.c_main.view.x_landing.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public final class LandingsFragmentView_ViewBinding implements Unbinder {
  private LandingsFragmentView target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's own fields are cleared.
   */
  private View actionShowSearchView;

  private View clearSearchView;

  private View homeView;

  public LandingsFragmentView_ViewBinding(LandingsFragmentView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent from source or the view has
    // another type, and the quoted text names the field in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.recycler_view_landing_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // A clickable view is fetched untyped, cast separately and then given a listener, so one
    // lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch' and method 'onClick'");
    target.mToolbarActionSearch = Utils.castView(view, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch'", AppCompatImageView.class);
    actionShowSearchView = view;
    // The debouncing listener drops rapid repeat taps. All three listeners call the same onClick,
    // which has to tell the icons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'mSearchClear' and method 'onClick'");
    target.mSearchClear = Utils.castView(view, R.id.iv_clear_search, "field 'mSearchClear'", AppCompatImageView.class);
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view_custom, "field 'searchView'", SearchView.class);
    target.mToolbarSearchContainer = Utils.findRequiredViewAsType(source, R.id.actionbar_search_container, "field 'mToolbarSearchContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    homeView = view;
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
    LandingsFragmentView target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerViewSkeleton = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbarActionSearch = null;
    target.mSearchClear = null;
    target.searchView = null;
    target.mToolbarSearchContainer = null;
    target.mHome = null;
    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;

    // Each anonymous listener captures target, so leaving it on the view would keep the target
    // reachable from the view hierarchy after unbind.
    actionShowSearchView.setOnClickListener(null);
    actionShowSearchView = null;
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
