/*
 * Forwards clicks on one source view to the target's onClick until unbind detaches the listener
 * and drops both references.
 */
package com.prilenix.leads.d_nav_chat.NavActivity.core;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class TranslucentNavActivityView_ViewBinding implements Unbinder {
  private TranslucentNavActivityView target;

  private View viewSource;

  public TranslucentNavActivityView_ViewBinding(final TranslucentNavActivityView target,
      View source) {
    this.target = target;

    viewSource = source;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
    // itself, so a rapid double tap reaches onClick once.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TranslucentNavActivityView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
