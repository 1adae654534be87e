/*
 * Connects a click listener on the source view that forwards each click to the target's onClick,
 * and removes it again on unbind so the binding holds neither the view nor the target afterwards.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.core;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class SharedSocialAIActivityView_ViewBinding implements Unbinder {
  private SharedSocialAIActivityView target;

  private View viewSource;

  public SharedSocialAIActivityView_ViewBinding(final SharedSocialAIActivityView target, View source) {
    this.target = target;

    View view;
    viewSource = source;
    view=source;
    // The debouncing listener drops quick repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
