/*
 * Connects a ConfirmView to its inflated layout: the constructor finds the progress bar, the email
 * text view and two buttons inside source, stores them in the target's fields, and sends clicks on
 * either button to the one target.onClick method. unbind undoes this and can run only once; a
 * second call throws IllegalStateException because target was already cleared.
 */
package com.prilenix.leads.b_login.view.c_confirm.core;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class ConfirmView_ViewBinding implements Unbinder {
  private ConfirmView target;

  private View view7f0a0101;

  private View view7f0a0107;

  public ConfirmView_ViewBinding(final ConfirmView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so the layout must hold all four views.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmailConfirm = Utils.findRequiredViewAsType(source, R.id.tv_emailConfirm, "field 'mEmailConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mLeftBtn' and method 'onClick'");
    target.mLeftBtn = Utils.castView(view, R.id.btn_left, "field 'mLeftBtn'", Button.class);
    // Kept only so unbind can remove this button's listener; view7f0a0107 serves the right button
    // the same way.
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mRightBtn' and method 'onClick'");
    target.mRightBtn = Utils.castView(view, R.id.btn_right, "field 'mRightBtn'", Button.class);
    view7f0a0107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mEmailConfirm = null;
    target.mLeftBtn = null;
    target.mRightBtn = null;

    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a0107.setOnClickListener(null);
    view7f0a0107 = null;
  }
}
