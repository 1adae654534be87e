/*
 * Connects ChatHistoryView's annotated fields to views in its inflated layout and sends
 * start-button clicks to its onClick method; unbind undoes all of this. Each lookup is a required
 * one, so a missing id makes binding throw, and unbind may run only once.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public class ChatHistoryView_ViewBinding implements Unbinder {
  private ChatHistoryView target;

  private View view7f0a00d7;

  @UiThread
  public ChatHistoryView_ViewBinding(final ChatHistoryView target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyState = Utils.findRequiredViewAsType(source, R.id.ll_emptyState, "field 'mEmptyState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_startChat, "field 'mEmptyStateButton' and method 'onClick'");
    target.mEmptyStateButton = Utils.castView(view, R.id.btn_startChat, "field 'mEmptyStateButton'", Button.class);
    // Keeps the button so unbind can remove its click listener.
    view7f0a00d7 = view;
    // The debouncing listener ignores repeat clicks that come too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatHistoryView target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mEmptyState = null;
    target.mEmptyStateButton = null;
    target.mSwipeRefreshLayout = null;

    // Removes the listener so the button no longer holds a reference back to the target.
    view7f0a00d7.setOnClickListener(null);
    view7f0a00d7 = null;
  }
}
