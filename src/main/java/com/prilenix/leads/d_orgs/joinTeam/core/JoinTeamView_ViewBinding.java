/*
 * Binds the layout's widgets to fields of a JoinTeamView and sends clicks on the home area and the
 * search-clear icon to its onClick. The constructor looks up every required view under the given
 * root and keeps the two clickable views so unbind can detach their listeners. unbind then nulls
 * every bound field and refuses a second call. Construct this once the layout exists, and call
 * unbind before the view tree is dropped.
 */
package com.prilenix.leads.d_orgs.joinTeam.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public final class JoinTeamView_ViewBinding implements Unbinder {
  private JoinTeamView target;

  private View view7f0a0690;

  private View view7f0a0561;

  /**
   * Every lookup is required. If an id is missing under source, or its widget has another type,
   * the lookup throws IllegalStateException naming the field in the quoted text. The layout and
   * these field types must therefore change together.
   */
  public JoinTeamView_ViewBinding(final JoinTeamView target, View source) {
    this.target = target;

    View view;
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mCollapsingSearchToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_search, "field 'mCollapsingSearchToolbarLayout'", CollapsingToolbarLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    // The home container both fills a field and takes clicks, so it is found once, cast, and the
    // raw view is kept in view7f0a0690 for unbind.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'mBaseHome' and method 'onClick'");
    target.mBaseHome = Utils.castView(view, R.id.ll_home, "field 'mBaseHome'", LinearLayout.class);
    view7f0a0690 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap yields
    // one onClick. The clicked view is passed on so onClick can tell it apart from the
    // clear-search icon, which shares the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbarSearchContainer = Utils.findRequiredViewAsType(source, R.id.actionbar_search_container, "field 'mToolbarSearchContainer'", RelativeLayout.class);
    target.mBaseSearchClear = Utils.findRequiredViewAsType(source, R.id.fl_clear_search, "field 'mBaseSearchClear'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'mSearchClear' and method 'onClick'");
    target.mSearchClear = Utils.castView(view, R.id.iv_clear_search, "field 'mSearchClear'", AppCompatImageView.class);
    view7f0a0561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view_custom, "field 'searchView'", SearchView.class);
    target.mBaseSearchView = Utils.findRequiredViewAsType(source, R.id.search_edit_frame, "field 'mBaseSearchView'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_emptyTeams, "field 'mEmptyLayout'", LinearLayout.class);
    target.mEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mEmptyMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinTeamView target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollapsingToolbarLayout = null;
    target.mCollapsingSearchToolbarLayout = null;
    target.mProgressBar = null;
    target.mToolbar = null;
    target.mHome = null;
    target.mBaseHome = null;
    target.mToolbarSearchContainer = null;
    target.mBaseSearchClear = null;
    target.mSearchClear = null;
    target.searchView = null;
    target.mBaseSearchView = null;
    target.mRecyclerView = null;
    target.mNestedScrollView = null;
    target.mEmptyLayout = null;
    target.mEmptyMessage = null;

    // The listeners reference target, so they are removed too; otherwise these views would keep
    // the JoinTeamView reachable after unbind.
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
    view7f0a0561.setOnClickListener(null);
    view7f0a0561 = null;
  }
}
