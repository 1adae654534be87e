/*
 * Binds the view's mText field to the TextView with id et_text under the source view. Unbind
 * clears that field and the target, so a second unbind throws IllegalStateException.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class SalesAITextView_ViewBinding implements Unbinder {
  private SalesAITextView target;

  public SalesAITextView_ViewBinding(SalesAITextView target, View source) {
    this.target = target;

    // Fails at bind time if et_text is absent or is not a TextView.
    target.mText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesAITextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
