/*
 * Connects SpinnerDialogFragment to its inflated layout by looking up the spinner and two text
 * views by id and assigning them to the fragment's fields; no click handlers are attached. unbind
 * clears the three fields and throws if it is called a second time.
 */
package com.prilenix.leads._base_leadsy.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import kom.raw.spinnerimage.SpinKitView;

public class SpinnerDialogFragment_ViewBinding implements Unbinder {
  private SpinnerDialogFragment target;

  public SpinnerDialogFragment_ViewBinding(SpinnerDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view is of another type.
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.skw_spinner, "field 'mSpinner'", SpinKitView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mText'", TextView.class);
    target.mCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'mCounter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinnerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinner = null;
    target.mText = null;
    target.mCounter = null;
  }
}
