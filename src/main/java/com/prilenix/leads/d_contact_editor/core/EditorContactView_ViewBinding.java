/*
 * Forwards clicks on the bound root view to EditorContactView.onClick through a debouncing
 * listener, and unbind removes that listener and drops both references.
 */
package com.prilenix.leads.d_contact_editor.core;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class EditorContactView_ViewBinding implements Unbinder {
  private EditorContactView target;

  private View viewSource;

  public EditorContactView_ViewBinding(final EditorContactView target, View source) {
    this.target = target;

    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
