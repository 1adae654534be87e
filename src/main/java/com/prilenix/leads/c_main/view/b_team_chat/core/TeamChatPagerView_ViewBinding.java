/*
 * Looks up views by id in a source view, stores them into a TeamChatPagerView's fields, and wires
 * four of those views to the target's onClick through debounced listeners. The constructor does
 * every lookup and wiring step in one pass. unbind reverses it by nulling the target's fields and
 * detaching the listeners. The four clickable views are also kept in this object's own fields, so
 * unbind can still reach them after the target's fields are cleared. unbind may run only once,
 * because a second call finds target already null and throws.
 */
package com.prilenix.leads.c_main.view.b_team_chat.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class TeamChatPagerView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the flag that the bindings are already cleared.
   */
  private TeamChatPagerView target;

  /**
   * Kept apart from target.mToolbarActionSearch so that unbind can remove this view's listener.
   */
  private View ivActionShowSearchView;

  private View clearSearchView;

  private View fabView;

  private View refreshView;

  /**
   * Each required lookup throws if source lacks the id or the view has the wrong type, so source
   * must contain every id used below. The quoted strings name the field or method for that error
   * message.
   */
  public TeamChatPagerView_ViewBinding(final TeamChatPagerView target, View source) {
    this.target = target;

    View view;
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarTabsLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_tabs, "field 'mCollapsingToolbarTabsLayout'", CollapsingToolbarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMainSocialTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_TeamChatTabLayout, "field 'mMainSocialTabLayout'", TabLayout.class);
    target.mTeamChatViewPager = Utils.findRequiredViewAsType(source, R.id.chat_viewpager, "field 'mTeamChatViewPager'", NonSwipeableViewPager.class);
    // Looked up untyped first, so the same View both fills the typed field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch' and method 'onClick'");
    target.mToolbarActionSearch = Utils.castView(view, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch'", ImageView.class);
    ivActionShowSearchView = view;
    // DebouncingOnClickListener passes a click to doClick but drops further clicks that come in
    // quick succession, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'mSearchClear' and method 'onClick'");
    target.mSearchClear = Utils.castView(view, R.id.iv_clear_search, "field 'mSearchClear'", ImageView.class);
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view_custom, "field 'mSearchView'", SearchView.class);
    target.mToolbarSearchContainer = Utils.findRequiredViewAsType(source, R.id.actionbar_search_container, "field 'mToolbarSearchContainer'", RelativeLayout.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mRefreshContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_recycler_action, "field 'mFab' and method 'onClick'");
    target.mFab = Utils.castView(view, R.id.fab_recycler_action, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view only gets a click handler and no field on target holds it, so refreshView is its
    // only reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TeamChatPagerView target = this.target;
    // Throws on a second call rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mCollapsingToolbarTabsLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mMainSocialTabLayout = null;
    target.mTeamChatViewPager = null;
    target.mToolbarActionSearch = null;
    target.mSearchClear = null;
    target.mSearchView = null;
    target.mToolbarSearchContainer = null;
    target.mRefreshContainer = null;
    target.mFab = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // target reachable.
    ivActionShowSearchView.setOnClickListener(null);
    ivActionShowSearchView = null;
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
