/*
 * Connects the views of an inflated layout to the fields of a FindOrganizationView, and later
 * disconnects them. The constructor looks up each id under the given source view and stores it in
 * the matching field. It also sends clicks on the home container and the clear-search icon to
 * target.onClick. unbind reverses this: it nulls every field, detaches both click listeners, and
 * can run only once per binding.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public final class FindOrganizationView_ViewBinding implements Unbinder {
  private FindOrganizationView target;

  /**
   * Kept only so unbind can remove the click listener from the home container; view7f0a0561 does
   * the same for the clear-search icon.
   */
  private View view7f0a0690;

  private View view7f0a0561;

  /**
   * Every lookup is required: if an id is missing from source, or the view has another type,
   * Butterknife throws IllegalStateException and names the field. Binding then stops part way.
   */
  public FindOrganizationView_ViewBinding(final FindOrganizationView target, View source) {
    this.target = target;

    View view;
    target.mCollapsingSearchToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_search, "field 'mCollapsingSearchToolbarLayout'", CollapsingToolbarLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    // The home container is fetched once as a plain View, then cast for the field and kept raw for
    // unbind, because it is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'mBaseHome' and method 'onClick'");
    target.mBaseHome = Utils.castView(view, R.id.ll_home, "field 'mBaseHome'", LinearLayout.class);
    view7f0a0690 = view;
    // Both listeners forward to the same target.onClick, so that method must tell the home
    // container and the clear icon apart by the view passed in. The debouncing listener drops
    // repeated clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarSearchContainer = Utils.findRequiredViewAsType(source, R.id.actionbar_search_container, "field 'mToolbarSearchContainer'", RelativeLayout.class);
    target.mBaseSearchClear = Utils.findRequiredViewAsType(source, R.id.fl_clear_search, "field 'mBaseSearchClear'", FrameLayout.class);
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
    target.mBaseSearchView = Utils.findRequiredViewAsType(source, R.id.search_edit_frame, "field 'mBaseSearchView'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_emptyTeams, "field 'mEmptyLayout'", LinearLayout.class);
    target.mEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mEmptyMessage'", TextView.class);
  }

  /**
   * The target reference is cleared before the fields are nulled, so a second call hits the null
   * check and throws instead of touching the view twice.
   */
  @Override
  public void unbind() {
    FindOrganizationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollapsingSearchToolbarLayout = null;
    target.mProgressBar = null;
    target.mTitle = null;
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

    // Removing the listeners ensures the anonymous classes stop holding the target, which they
    // captured as a final parameter.
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
    view7f0a0561.setOnClickListener(null);
    view7f0a0561 = null;
  }
}
