/*
 * Connects a SalesImagesView to the child views of a given root. The constructor finds each
 * required view by ID, checks its type and stores it on the target's fields. It also gives the
 * show-more text and the container debounced click listeners that forward to target.onClick.
 * unbind undoes all of this: it nulls every field and detaches both listeners. It can run once per
 * binding.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class SalesImagesView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null marks the bindings as cleared.
   */
  private SalesImagesView target;

  /**
   * Kept so unbind can detach the listener from the show-more text.
   */
  private View view7f0a0aad;

  /**
   * The container has a click binding but no target field, so this is its only reference.
   */
  private View view7f0a01d0;

  public SalesImagesView_ViewBinding(SalesImagesView target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing or the view has the wrong type. The quoted text names the field
    // in the error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.tv_emptyLayout, "field 'mEmptyLayout'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mMyImagesTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_sales_my_images, "field 'mMyImagesTitle'", TextView.class);
    target.mRecyclerViewMyImages = Utils.findRequiredViewAsType(source, R.id.recycler_view_sales_my_images, "field 'mRecyclerViewMyImages'", RecyclerView.class);
    // Looked up once and then cast, so the same view is both the stored field and the listener's
    // owner.
    view = Utils.findRequiredView(source, R.id.tv_section_action_my_images, "field 'mMyImagesShowMore' and method 'onClick'");
    target.mMyImagesShowMore = Utils.castView(view, R.id.tv_section_action_my_images, "field 'mMyImagesShowMore'", TextView.class);
    view7f0a0aad = view;
    // The debouncing listener ignores repeat clicks that come in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTeamImagesTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title_shared, "field 'mTeamImagesTitle'", TextView.class);
    target.mRecyclerViewTeamImages = Utils.findRequiredViewAsType(source, R.id.recycler_view_sales_team_images, "field 'mRecyclerViewTeamImages'", RecyclerView.class);
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.cl_team_images_container, "field 'mHeaderContainer'", ConstraintLayout.class);
    target.mTeamSpinner = Utils.findRequiredViewAsType(source, R.id.tab_team_label, "field 'mTeamSpinner'", AppCompatSpinner.class);
    target.mTeamSpinnerIcon = Utils.findRequiredViewAsType(source, R.id.tab_team_icon, "field 'mTeamSpinnerIcon'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_container, "method 'onClick'");
    view7f0a01d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SalesImagesView target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mEmptyLayout = null;
    target.mProgressBar = null;
    target.mMyImagesTitle = null;
    target.mRecyclerViewMyImages = null;
    target.mMyImagesShowMore = null;
    target.mTeamImagesTitle = null;
    target.mRecyclerViewTeamImages = null;
    target.mHeaderContainer = null;
    target.mTeamSpinner = null;
    target.mTeamSpinnerIcon = null;

    // Detaching the listeners drops their reference to the target, so the views no longer keep it
    // reachable.
    view7f0a0aad.setOnClickListener(null);
    view7f0a0aad = null;
    view7f0a01d0.setOnClickListener(null);
    view7f0a01d0 = null;
  }
}
