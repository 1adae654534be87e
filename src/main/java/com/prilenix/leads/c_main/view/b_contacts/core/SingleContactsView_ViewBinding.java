/*
 * Connects a SingleContactsView to its layout. The constructor finds each view by resource id
 * inside the given source view, casts it to the expected widget type and stores it in the target's
 * fields. It also routes clicks on five of those views to target.onClick. unbind reverses this by
 * clearing every field and listener, and it may run only once per binding. The lookups are
 * required, so a missing id or a wrong widget type fails in the constructor rather than at first
 * use.
 */
package com.prilenix.leads.c_main.view.b_contacts.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.prilenix.leads.R;

public final class SingleContactsView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private SingleContactsView target;

  /**
   * Each of these five fields keeps a view that received a click listener here, so unbind can
   * remove it later; the target's own fields are nulled first and cannot be used for that.
   */
  private View view7f0a0537;

  private View view7f0a0535;

  private View view7f0a0536;

  private View view7f0a0561;

  private View view7f0a0704;

  public SingleContactsView_ViewBinding(final SingleContactsView target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error raised when the id is absent or the view
    // has another type.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_contactsNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // findRequiredView followed by castView keeps the untyped View, which is needed both for the
    // listener and for the unbind field.
    view = Utils.findRequiredView(source, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch' and method 'onClick'");
    target.mToolbarActionSearch = Utils.castView(view, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch'", AppCompatImageView.class);
    view7f0a0537 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All five listeners call the same
    // target.onClick with the clicked view, so onClick has to tell the views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_actionShowFilter, "field 'mToolbarActionFilter' and method 'onClick'");
    target.mToolbarActionFilter = Utils.castView(view, R.id.iv_actionShowFilter, "field 'mToolbarActionFilter'", AppCompatImageView.class);
    view7f0a0535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_actionShowNew, "field 'mToolbarActionNew' and method 'onClick'");
    target.mToolbarActionNew = Utils.castView(view, R.id.iv_actionShowNew, "field 'mToolbarActionNew'", AppCompatImageView.class);
    view7f0a0536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarSearchLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_search, "field 'mToolbarSearchLayout'", CollapsingToolbarLayout.class);
    target.mToolbarSearchContainer = Utils.findRequiredViewAsType(source, R.id.actionbar_search_container, "field 'mToolbarSearchContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'mSearchClear' and method 'onClick'");
    target.mSearchClear = Utils.castView(view, R.id.iv_clear_search, "field 'mSearchClear'", AppCompatImageView.class);
    view7f0a0561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view_custom, "field 'searchView'", SearchView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.recycler_view_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.tv_emptyList, "field 'mEmptyList'", TextView.class);
    // This is the fifth and last clickable view; like the other four, it is stored so its listener
    // can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.mb_actionNewLead, "field 'mGetNewLeadAction' and method 'onClick'");
    target.mGetNewLeadAction = Utils.castView(view, R.id.mb_actionNewLead, "field 'mGetNewLeadAction'", MaterialButton.class);
    view7f0a0704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleContactsView target = this.target;
    // A second call throws because the first call has already nulled this.target, so each binding
    // must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as cleared before any field is touched, so it counts as used even if a
    // later step fails.
    this.target = null;

    // Drops the target's references to its views; any later access to these fields gives a
    // NullPointerException.
    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mNestedScrollView = null;
    target.mToolbarActionSearch = null;
    target.mToolbarActionFilter = null;
    target.mToolbarActionNew = null;
    target.mToolbarSearchLayout = null;
    target.mToolbarSearchContainer = null;
    target.mSearchClear = null;
    target.searchView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSkeleton = null;
    target.mProgressBar = null;
    target.mEmptyList = null;
    target.mGetNewLeadAction = null;

    // The listener is removed before the reference is dropped, so a click after unbind cannot call
    // onClick on a target whose view fields are now null.
    view7f0a0537.setOnClickListener(null);
    view7f0a0537 = null;
    view7f0a0535.setOnClickListener(null);
    view7f0a0535 = null;
    view7f0a0536.setOnClickListener(null);
    view7f0a0536 = null;
    view7f0a0561.setOnClickListener(null);
    view7f0a0561 = null;
    view7f0a0704.setOnClickListener(null);
    view7f0a0704 = null;
  }
}
