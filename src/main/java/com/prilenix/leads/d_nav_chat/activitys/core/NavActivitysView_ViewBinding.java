/*
 * Connects views found under a root to the fields of a `NavActivitysView` and routes clicks on the
 * `ll_close` view to its `onClick` method. `unbind` undoes both steps. The constructor must run
 * first, and `unbind` may run only once; a second call throws `IllegalStateException`.
 */
package com.prilenix.leads.d_nav_chat.activitys.core;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class NavActivitysView_ViewBinding implements Unbinder {
  private NavActivitysView target;

  private View view7f0a0664;

  public NavActivitysView_ViewBinding(final NavActivitysView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under `source` or the view has another type. The
    // quoted text names the field in that error message.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mClose'", AppCompatImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClick'");
    view7f0a0664 = view;
    // The debouncing listener drops further clicks until the main thread returns to its queue, so
    // a quick double tap runs `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavActivitysView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;

    // The listener captures `target`, so removing it drops the view's last reference to the old
    // target.
    view7f0a0664.setOnClickListener(null);
    view7f0a0664 = null;
  }
}
