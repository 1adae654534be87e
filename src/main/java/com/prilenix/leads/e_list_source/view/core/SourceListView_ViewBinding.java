/*
 * Binds the views of the source-list layout to fields of a SourceListView and routes clicks on
 * three of them to its onClick method. The constructor looks up each view by id inside the given
 * root view and fails if a required view is absent or has the wrong type. It keeps the three
 * clickable views in fields so that unbind can later detach their listeners. unbind clears every
 * bound field and listener, and it may run only once per binding.
 */
package com.prilenix.leads.e_list_source.view.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class SourceListView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds it null and throws.
   */
  private SourceListView target;

  /**
   * Held only so that unbind can remove this view's click listener; the next two fields follow the
   * same pattern.
   */
  private View view7f0a0537;

  private View view7f0a0561;

  private View view7f0a0690;

  public SourceListView_ViewBinding(final SourceListView target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener.
    View view;
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.tv_emptyList, "field 'mEmptyList'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Looked up untyped first so the same view object can be cast for the field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch' and method 'onClick'");
    target.mToolbarActionSearch = Utils.castView(view, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch'", AppCompatImageView.class);
    view7f0a0537 = view;
    // All three listeners forward to the same target.onClick, so any per-view handling there has
    // to rely on the View argument it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.mToolbarSearchContainer = Utils.findRequiredViewAsType(source, R.id.actionbar_search_container, "field 'mToolbarSearchContainer'", RelativeLayout.class);
    // This view is wired only for clicks and is not stored in any field of the target.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SourceListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call fails at the check above.
    this.target = null;

    target.mHome = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mEmptyList = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbarActionSearch = null;
    target.mSearchClear = null;
    target.searchView = null;
    target.mToolbarSearchContainer = null;

    // Removing the listeners drops the anonymous listeners' references to the target.
    view7f0a0537.setOnClickListener(null);
    view7f0a0537 = null;
    view7f0a0561.setOnClickListener(null);
    view7f0a0561 = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
  }
}
