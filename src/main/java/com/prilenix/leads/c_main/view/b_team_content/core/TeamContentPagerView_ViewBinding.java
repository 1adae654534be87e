/*
 * Connects the fields of TeamContentPagerView to views in its inflated layout and routes clicks on
 * four of those views to target.onClick. Each lookup is required, so a missing id or a view of the
 * wrong type throws, and the message names the field. The four clickable views are kept in fields
 * so that unbind can remove their listeners after nulling every bound field on the target.
 */
package com.prilenix.leads.c_main.view.b_team_content.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.prilenix.leads.R;

import kom.raw.base_app.view.custom.NonSwipeableViewPager;

public class TeamContentPagerView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes it the marker for bindings already cleared.
   */
  private TeamContentPagerView target;

  /**
   * Kept only so unbind can detach the listeners set in the constructor.
   */
  private View homeClickView;
  private View actionSearchClickView;
  private View clearSearchClickView;
  private View fabClickView;

  public TeamContentPagerView_ViewBinding(final TeamContentPagerView target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps: find it, cast it to the field's type, keep a
    // reference, and attach a listener.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", ImageView.class);
    homeClickView = view;
    // DebouncingOnClickListener drops further clicks that come in quick succession after the
    // first, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarTabsLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_tabs, "field 'mCollapsingToolbarTabsLayout'", CollapsingToolbarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContentTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_TeamContentTabLayout, "field 'mContentTabLayout'", TabLayout.class);
    target.mTeamContentViewPager = Utils.findRequiredViewAsType(source, R.id.content_viewpager, "field 'mTeamContentViewPager'", NonSwipeableViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch' and method 'onClick'");
    target.mToolbarActionSearch = Utils.castView(view, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch'", ImageView.class);
    actionSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'mSearchClear' and method 'onClick'");
    target.mSearchClear = Utils.castView(view, R.id.iv_clear_search, "field 'mSearchClear'", ImageView.class);
    clearSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view_custom, "field 'mSearchView'", SearchView.class);
    target.mToolbarSearchContainer = Utils.findRequiredViewAsType(source, R.id.actionbar_search_container, "field 'mToolbarSearchContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_recycler_action, "field 'mFab' and method 'onClick'");
    target.mFab = Utils.castView(view, R.id.fab_recycler_action, "field 'mFab'", FloatingActionButton.class);
    fabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamContentPagerView target = this.target;
    // A second unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's null checks on mActionBar in scrollOnResume and showSearchView turn
    // those calls into no-ops.
    target.mHome = null;
    target.mActionBar = null;
    target.mCollapsingToolbarTabsLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mContentTabLayout = null;
    target.mTeamContentViewPager = null;
    target.mToolbarActionSearch = null;
    target.mSearchClear = null;
    target.mSearchView = null;
    target.mToolbarSearchContainer = null;
    target.mFab = null;

    // Removing the listeners means the views, if still alive, no longer call into the target.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    actionSearchClickView.setOnClickListener(null);
    actionSearchClickView = null;
    clearSearchClickView.setOnClickListener(null);
    clearSearchClickView = null;
    fabClickView.setOnClickListener(null);
    fabClickView = null;
  }
}
