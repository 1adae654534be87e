/*
 * Binds a SocialAIBottomView's image and text fields to views found in a source layout and routes
 * clicks on the new-image button to target.onClick. The constructor does all binding; unbind
 * reverses it and may run only once.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class SocialAIBottomView_ViewBinding implements Unbinder {
  private SocialAIBottomView target;

  /**
   * Kept so unbind can detach the button's listener.
   */
  private View view7f0a0105;

  public SocialAIBottomView_ViewBinding(SocialAIBottomView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type, so a mismatched
    // layout fails here, at construction.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", AppCompatImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_new_image, "method 'onClick'");
    view7f0a0105 = view;
    // The debouncing listener drops a second click posted before the first is handled, so rapid
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SocialAIBottomView target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mText = null;

    // Removing the listener drops the anonymous class's hold on the target.
    view7f0a0105.setOnClickListener(null);
    view7f0a0105 = null;
  }
}
