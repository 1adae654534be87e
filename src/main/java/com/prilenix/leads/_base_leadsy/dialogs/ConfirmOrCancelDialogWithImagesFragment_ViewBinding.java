/*
 * Does for ConfirmOrCancelDialogWithImagesFragment what the other dialog bindings do, with two
 * image views in addition. The constructor pulls the yes, no, title, description and two
 * AppCompatImageView children out of the source view by id and sets them on the fragment. Clicks
 * on yes and no both go to the fragment's onClick. unbind is valid only once: it clears all six
 * fields and then detaches the two listeners it kept references to.
 */
package com.prilenix.leads._base_leadsy.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class ConfirmOrCancelDialogWithImagesFragment_ViewBinding implements Unbinder {
  private ConfirmOrCancelDialogWithImagesFragment target;

  private View yesView;

  private View noView;

  public ConfirmOrCancelDialogWithImagesFragment_ViewBinding(
      final ConfirmOrCancelDialogWithImagesFragment target, View source) {
    this.target = target;

    View view;
    // The message passed to findRequiredView names both the field and the click method, so a
    // missing tv_yes is reported against both bindings it would have served.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mYes' and method 'onClick'");
    target.mYes = Utils.castView(view, R.id.tv_yes, "field 'mYes'", TextView.class);
    yesView = view;
    // Each click is wrapped in a debouncing listener, so near-simultaneous taps on yes and on no
    // cannot both reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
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
    // iv_first and iv_second must be AppCompatImageView or a subclass; a plain ImageView in the
    // layout makes the type check throw here.
    target.mImageViewFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'mImageViewFirst'", AppCompatImageView.class);
    target.mImageViewSecond = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'mImageViewSecond'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrCancelDialogWithImagesFragment target = this.target;
    // this.target is cleared before the fields, so a reentrant unbind triggered during clearing
    // would also throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYes = null;
    target.mNo = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mImageViewFirst = null;
    target.mImageViewSecond = null;

    // The listener is removed before the view reference is dropped; once yesView is null there
    // would be no way left to detach it.
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
