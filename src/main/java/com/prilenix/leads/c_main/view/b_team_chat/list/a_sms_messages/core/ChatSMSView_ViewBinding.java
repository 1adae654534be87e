/*
 * Connects a ChatSMSView to its inflated layout. The constructor looks up four widgets by ID,
 * assigns them to the view's fields and wires the start-chat button to the view's onClick. unbind
 * clears all of it and may run only once.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public class ChatSMSView_ViewBinding implements Unbinder {
  private ChatSMSView target;

  private View view0;

  /**
   * @param target Target class for view binding.
   * @param source Source view on which IDs will be searched for injection.
   */
  public ChatSMSView_ViewBinding(final ChatSMSView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is absent from the source layout or the widget has another
    // type, and the quoted text names the field in that error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyState = Utils.findRequiredViewAsType(source, R.id.ll_emptyState, "field 'mEmptyState'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_startChat, "method 'onClick'");
    view0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChatSMSView target = this.target;
    // target is nulled just below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mEmptyState = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener stops the button from keeping the view alive.
    view0.setOnClickListener(null);
    view0 = null;
  }
}
