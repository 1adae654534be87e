/*
 * Finds five views of a SalesWebsitesView in an inflated layout and stores them in its fields,
 * then clears those fields again on unbind. The constructor fails if any id is missing or has the
 * wrong type, and names the field in the message, so the layout must contain all five.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class SalesWebsitesView_ViewBinding implements Unbinder {
  private SalesWebsitesView target;

  public SalesWebsitesView_ViewBinding(SalesWebsitesView target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.tv_emptyLayout, "field 'mEmptyLayout'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerViewMyImages = Utils.findRequiredViewAsType(source, R.id.recycler_view_sales_websites, "field 'mRecyclerViewMyImages'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_wesitesNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and then cleared, so a second unbind throws instead of doing nothing,
    // and the binding no longer holds on to the view.
    SalesWebsitesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mEmptyLayout = null;
    target.mProgressBar = null;
    target.mRecyclerViewMyImages = null;
    target.mNestedScrollView = null;
  }
}
