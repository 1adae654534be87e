/*
 * Binds three optional child views of a layout into a ktView's fields by looking each one up by id
 * in the constructor, and clears them again in unbind.
 */
package com.prilenix.leads.x_Test.fragment.core;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class ktView_ViewBinding implements Unbinder {
  private ktView target;

  public ktView_ViewBinding(ktView target, View source) {
    this.target = target;

    // With the optional lookup, the field stays null when the id is absent from the source layout,
    // so ktView code must cope with a missing recycler, progress bar or refresh layout. The quoted
    // text only names the field in error messages.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ktView target = this.target;
    // unbind may run only once per binding; a second call throws because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
  }
}
