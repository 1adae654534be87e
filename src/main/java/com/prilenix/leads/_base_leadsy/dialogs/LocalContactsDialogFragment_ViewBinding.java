/*
 * Binds the LocalContactsDialogFragment layout with ButterKnife. It has a single clickable no view
 * and no yes view, plus a title, a description and a progress bar. The constructor finds each view
 * by id, type-checks it and sets it on the fragment, and sends no-clicks to onClick. unbind clears
 * these fields and removes the one listener; calling it twice throws.
 */
package com.prilenix.leads._base_leadsy.dialogs;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class LocalContactsDialogFragment_ViewBinding implements Unbinder {
  private LocalContactsDialogFragment target;

  private View noView;

  public LocalContactsDialogFragment_ViewBinding(final LocalContactsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // tv_no is the only view that gets a click handler, so in this dialog onClick only ever sees
    // the no view.
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'mNo' and method 'onClick'");
    target.mNo = Utils.castView(view, R.id.tv_no, "field 'mNo'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'", TextView.class);
    // The progress bar must be an android.widget.ProgressBar; another type at progress_bar makes
    // findRequiredViewAsType throw.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LocalContactsDialogFragment target = this.target;
    // The null target is what marks bindings already cleared, so this check must come before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNo = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mProgressBar = null;

    // With only one listener bound, noView is the only stored view to detach and release.
    noView.setOnClickListener(null);
    noView = null;
  }
}
