/*
 * Connects SharePresentationDialogFragment to its inflated layout. The constructor looks up each
 * required view by id, assigns the fragment's four view fields and attaches debounced click
 * listeners to tv_yes and tv_no, which both call target.onClick. unbind reverses this by clearing
 * those fields and listeners, and it may run only once.
 */
package com.prilenix.leads._base_leadsy.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public class SharePresentationDialogFragment_ViewBinding implements Unbinder {
  private SharePresentationDialogFragment target;

  /**
   * These two fields hold tv_yes and tv_no so that unbind can detach their click listeners.
   */
  private View view7f0a06fd;

  private View view7f0a0692;

  public SharePresentationDialogFragment_ViewBinding(final SharePresentationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.presetn_image, "field 'mImage'", ImageView.class);
    // The view is looked up as a plain View first because it is both cast into mYes and given a
    // click listener; a missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mYes' and method 'onClick'");
    target.mYes = Utils.castView(view, R.id.tv_yes, "field 'mYes'", TextView.class);
    view7f0a06fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'onClick'");
    view7f0a0692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePresentationDialogFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mYes = null;
    target.mTitle = null;
    target.mDescription = null;

    view7f0a06fd.setOnClickListener(null);
    view7f0a06fd = null;
    view7f0a0692.setOnClickListener(null);
    view7f0a0692 = null;
  }
}
