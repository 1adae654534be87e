/*
 * Binds a SocialAITopView's image and text fields to views found under a root view with Butter
 * Knife, and routes taps on the new-image button to the target's onClick. The constructor does all
 * lookups and wiring, and unbind reverses it exactly once.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class SocialAITopView_ViewBinding implements Unbinder {
  private SocialAITopView target;

  private View btnNewImage;

  public SocialAITopView_ViewBinding(final SocialAITopView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all three ids.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", AppCompatImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_new_image, "method 'onClick'");
    btnNewImage = view;
    // The debouncing listener filters rapid repeated taps before calling the target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SocialAITopView target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mText = null;

    // Removing the listener drops the anonymous class's hold on target, so the button no longer
    // keeps the view object reachable.
    btnNewImage.setOnClickListener(null);
    btnNewImage = null;
  }
}
