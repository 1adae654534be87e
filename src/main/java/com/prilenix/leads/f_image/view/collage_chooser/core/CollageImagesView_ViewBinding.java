/*
 * Binds the collage image screen's widgets from an inflated layout onto a view object's fields
 * with ButterKnife, and routes taps on the home icon to that object's onClick. The constructor
 * does all the lookups and the click setup. Unbind reverses both and may run only once.
 */
package com.prilenix.leads.f_image.view.collage_chooser.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prilenix.leads.R;

public final class CollageImagesView_ViewBinding implements Unbinder {
  private CollageImagesView target;

  /**
   * Kept so that unbind can still detach the click listener from the home icon after the target's
   * field has been cleared.
   */
  private View view7f0a059e;

  public CollageImagesView_ViewBinding(CollageImagesView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the layout lacks the id or the view has
    // another type, so a layout change shows up here rather than as a null later.
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mHeaderContainer'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    // The debouncing listener drops further clicks until the main thread has handled the first,
    // then forwards to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollageImagesView target = this.target;
    // A second unbind fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderContainer = null;
    target.mHome = null;
    target.mTitle = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
  }
}
