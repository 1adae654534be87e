/*
 * Binds a SocialDialogView to views inside a given root. It looks up the close layout and the post
 * button and sends their clicks to target.onClick. It also fills the title and four description
 * TextViews. The two clickable views are kept in fields so that unbind() can remove their
 * listeners. unbind() clears every bound field and may run only once per binding.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.prilenix.leads.R;

public final class SocialDialogView_ViewBinding implements Unbinder {
  private SocialDialogView target;

  private View view7f0a0802;

  private View view7f0a0106;

  public SocialDialogView_ViewBinding(final SocialDialogView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'mClose' and method 'onClick'");
    target.mClose = Utils.castView(view, R.id.rl_close, "field 'mClose'", RelativeLayout.class);
    view7f0a0802 = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a fast double tap reaches onClick once. Both clickable views share the same onClick,
    // which must tell them apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_post, "field 'mPost' and method 'onClick'");
    target.mPost = Utils.castView(view, R.id.btn_post, "field 'mPost'", MaterialButton.class);
    view7f0a0106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views bound only as fields get no listener, so unbind() only nulls them.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDescription1 = Utils.findRequiredViewAsType(source, R.id.tv_description_1, "field 'mDescription1'", TextView.class);
    target.mDescription2 = Utils.findRequiredViewAsType(source, R.id.tv_description_2, "field 'mDescription2'", TextView.class);
    target.mDescription3 = Utils.findRequiredViewAsType(source, R.id.tv_description_3, "field 'mDescription3'", TextView.class);
    target.mDescription4 = Utils.findRequiredViewAsType(source, R.id.tv_description_4, "field 'mDescription4'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialDialogView target = this.target;
    // Clearing target first makes a second unbind fail fast with IllegalStateException instead of
    // running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mPost = null;
    target.mTitle = null;
    target.mDescription1 = null;
    target.mDescription2 = null;
    target.mDescription3 = null;
    target.mDescription4 = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which capture
    // target, alive after unbinding.
    view7f0a0802.setOnClickListener(null);
    view7f0a0802 = null;
    view7f0a0106.setOnClickListener(null);
    view7f0a0106 = null;
  }
}
