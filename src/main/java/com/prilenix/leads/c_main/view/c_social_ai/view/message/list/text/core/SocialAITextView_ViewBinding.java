/*
 * Links the view's mText field to the EditText with id et_text under the given root view, and
 * clears that field again on unbind.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class SocialAITextView_ViewBinding implements Unbinder {
  private SocialAITextView target;

  public SocialAITextView_ViewBinding(SocialAITextView target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mText'", EditText.class);
  }

  @Override
  public void unbind() {
    SocialAITextView target = this.target;
    // A second unbind throws here, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
