/*
 * Uses ButterKnife to bind the sales files view's widgets and click handling to an inflated
 * layout, and removes that binding on unbind. The constructor looks up each required id under
 * source and stores the widgets in the target's fields. Clicks on the home icon and on the
 * container are sent to target.onClick. Both clicked views are kept so that unbind can detach
 * their listeners.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public class SalesFilesLinksAllView_ViewBinding implements Unbinder {
  private SalesFilesLinksAllView target;

  private View viewHome;

  private View viewContainer;

  public SalesFilesLinksAllView_ViewBinding(final SalesFilesLinksAllView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the quoted text is used only in
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    viewHome = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.tv_emptyLayout, "field 'mEmptyLayout'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerViewMyImages = Utils.findRequiredViewAsType(source, R.id.recycler_view_sales_my_images, "field 'mRecyclerViewMyImages'", RecyclerView.class);
    // The container is bound only for its click and is stored in no field of the target.
    view = Utils.findRequiredView(source, R.id.cl_container, "method 'onClick'");
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SalesFilesLinksAllView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than null the fields and listeners
    // again.
    this.target = null;

    target.mHome = null;
    target.mTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyLayout = null;
    target.mProgressBar = null;
    target.mRecyclerViewMyImages = null;

    viewHome.setOnClickListener(null);
    viewHome = null;
    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
