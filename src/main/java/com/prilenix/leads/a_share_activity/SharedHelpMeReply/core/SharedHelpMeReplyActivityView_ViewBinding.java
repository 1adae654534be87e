/*
 * ButterKnife binder that routes clicks on the whole root view to the target's onClick. It uses a
 * debouncing listener and removes that listener again when unbind() is called.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.core;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class SharedHelpMeReplyActivityView_ViewBinding implements Unbinder {
  private SharedHelpMeReplyActivityView target;

  private View viewSource;

  public SharedHelpMeReplyActivityView_ViewBinding(final SharedHelpMeReplyActivityView target,
      View source) {
    this.target = target;
    this.viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener is required: the anonymous listener holds the final target parameter
    // and would keep it reachable.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
