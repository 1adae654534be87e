/*
 * Connects a SalesAttachmentsView to the widgets under a root view and routes clicks on four of
 * those widgets to the target's single onClick method. The constructor looks up every required
 * view by resource id and stores each widget in a target field. It keeps the four clickable views
 * in its own fields so that unbind can later detach their listeners. unbind clears the target's
 * widget fields and those listeners, and it can run only once per binding.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prilenix.leads.R;

public final class SalesAttachmentsView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as its already-unbound flag, so it is non-null exactly while the
   * bindings are live.
   */
  private SalesAttachmentsView target;

  /**
   * Holds one of the four clickable views so that unbind can reach it after construction and
   * remove its listener.
   */
  private View view7f0a01d0;

  private View view7f0a0562;

  private View view7f0a0b61;

  private View view7f0a0b8a;

  public SalesAttachmentsView_ViewBinding(final SalesAttachmentsView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a ViewPager2; the quoted
    // field name only appears in that error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.social_pager_fragment, "field 'mViewPager'", ViewPager2.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_socialTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.fl_searchContainer, "field 'mSearchContainer'", FrameLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view_custom, "field 'mSearchView'", SearchView.class);
    target.mAISearchParamsContainer = Utils.findRequiredViewAsType(source, R.id.cl_aiSearchParams, "field 'mAISearchParamsContainer'", ConstraintLayout.class);
    target.mSelectBusinessProfile = Utils.findRequiredViewAsType(source, R.id.tv_selectBusinessProfile, "field 'mSelectBusinessProfile'", TextView.class);
    target.mSelectOrientation = Utils.findRequiredViewAsType(source, R.id.tv_selectOrientation, "field 'mSelectOrientation'", TextView.class);
    // Four different views share target.onClick, so that method has to tell them apart by the
    // clicked view, for example by its id.
    view = Utils.findRequiredView(source, R.id.cl_container, "method 'onClick'");
    view7f0a01d0 = view;
    // The debouncing listener ignores a second click that lands before the first has been handled,
    // so a quick double tap on this container reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0a0562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_businessProfiles, "method 'onClick'");
    view7f0a0b61 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_orientation, "method 'onClick'");
    view7f0a0b8a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SalesAttachmentsView target = this.target;
    // Calling unbind a second time fails here instead of dereferencing the click-view fields,
    // which were already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mProgressBar = null;
    target.mSearchContainer = null;
    target.mSearchView = null;
    target.mAISearchParamsContainer = null;
    target.mSelectBusinessProfile = null;
    target.mSelectOrientation = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the unbound SalesAttachmentsView alive.
    view7f0a01d0.setOnClickListener(null);
    view7f0a01d0 = null;
    view7f0a0562.setOnClickListener(null);
    view7f0a0562 = null;
    view7f0a0b61.setOnClickListener(null);
    view7f0a0b61 = null;
    view7f0a0b8a.setOnClickListener(null);
    view7f0a0b8a = null;
  }
}
