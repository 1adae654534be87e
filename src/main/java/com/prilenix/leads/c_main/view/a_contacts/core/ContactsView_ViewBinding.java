/*
 * Wires a ContactsView to its inflated layout. The constructor looks up each required view by id,
 * casts it into the matching target field, and installs click listeners on four views that forward
 * to target.onClick. It keeps its own references to those four views so unbind can detach their
 * listeners after the target's fields are cleared. One instance serves one bind, and unbind
 * succeeds only once.
 */
package com.prilenix.leads.c_main.view.a_contacts.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import kom.raw.base_app.view.custom.fab.FloatingActionButton;
import kom.raw.base_app.view.custom.fab.FloatingActionsMenu;

public class ContactsView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to detect a second call.
   */
  private ContactsView target;

  /**
   * These four references are held here because unbind nulls the target's fields before it removes
   * the listeners from these views.
   */
  private View mToolbarActionSearchView;

  private View mSearchClearView;

  private View mLocalContactsView;

  private View mNewContactView;

  public ContactsView_ViewBinding(ContactsView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // from source or the view has another type. A mismatched layout therefore fails during
    // attachView instead of later.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mContainerActions = Utils.findRequiredViewAsType(source, R.id.ll_containerAction, "field 'mContainerActions'", LinearLayout.class);
    // For click targets the view is found first and cast separately, so the raw View can be kept
    // for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch' and method 'onClick'");
    target.mToolbarActionSearch = Utils.castView(view, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch'", ImageView.class);
    mToolbarActionSearchView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself,
    // so a quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarSearchContainer = Utils.findRequiredViewAsType(source, R.id.actionbar_search_container, "field 'mToolbarSearchContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'mSearchClear' and method 'onClick'");
    target.mSearchClear = Utils.castView(view, R.id.iv_clear_search, "field 'mSearchClear'", ImageView.class);
    mSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view_custom, "field 'mSearchView'", SearchView.class);
    target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.tv_emptyList, "field 'mEmptyList'", TextView.class);
    target.mFabMenuBaseLayout = Utils.findRequiredViewAsType(source, R.id.base_fab_layout, "field 'mFabMenuBaseLayout'", RelativeLayout.class);
    target.mFabMenu = Utils.findRequiredViewAsType(source, R.id.fab_multiple_actions, "field 'mFabMenu'", FloatingActionsMenu.class);
    view = Utils.findRequiredView(source, R.id.action_local_contacts, "field 'mMenuFabLocalContacts' and method 'onClick'");
    target.mMenuFabLocalContacts = Utils.castView(view, R.id.action_local_contacts, "field 'mMenuFabLocalContacts'", FloatingActionButton.class);
    mLocalContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_new_contact, "field 'mMenuFabUplook' and method 'onClick'");
    target.mMenuFabUplook = Utils.castView(view, R.id.action_new_contact, "field 'mMenuFabUplook'", FloatingActionButton.class);
    mNewContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sort container is bound without a listener. ContactsView sets it up itself in initView.
    target.mLlContainerSort = Utils.findRequiredViewAsType(source, R.id.action_container_sort, "field 'mLlContainerSort'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactsView target = this.target;
    // Reading and clearing target first makes any later unbind call fail here before it touches
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field is what the null checks in ContactsView guard against after detachView.
    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mContainerActions = null;
    target.mToolbarActionSearch = null;
    target.mToolbarSearchContainer = null;
    target.mSearchClear = null;
    target.mSearchView = null;
    target.mEmptyList = null;
    target.mFabMenuBaseLayout = null;
    target.mFabMenu = null;
    target.mMenuFabLocalContacts = null;
    target.mMenuFabUplook = null;
    target.mLlContainerSort = null;

    // Removing the listeners drops the anonymous classes' hold on target, so these views stop
    // referencing the ContactsView.
    mToolbarActionSearchView.setOnClickListener(null);
    mToolbarActionSearchView = null;
    mSearchClearView.setOnClickListener(null);
    mSearchClearView = null;
    mLocalContactsView.setOnClickListener(null);
    mLocalContactsView = null;
    mNewContactView.setOnClickListener(null);
    mNewContactView = null;
  }
}
