/*
 * Binds the views of the ChangeOneFieldTextDialogFragment layout to the fragment's fields with
 * ButterKnife, and routes clicks on the yes and no views to the fragment's single onClick. The
 * constructor looks up each view by id in the source view and fails if one is missing or has the
 * wrong type. unbind reverses this: it nulls the fragment's fields and detaches both click
 * listeners. The binding keeps its own references to the yes and no views so that it can still
 * detach their listeners after the target's fields are cleared.
 */
package com.prilenix.leads._base_leadsy.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class ChangeOneFieldTextDialogFragment_ViewBinding implements Unbinder {
  private ChangeOneFieldTextDialogFragment target;

  private View yesView;

  private View noView;

  public ChangeOneFieldTextDialogFragment_ViewBinding(
      final ChangeOneFieldTextDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // change surfaces here at bind time, not later as a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'mEditText'", EditText.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.textViewDialogChangeTextTip, "field 'mErrorMessage'", TextView.class);
    // tv_yes and tv_no both end up in the same onClick, so the fragment has to tell them apart
    // from the clicked view, for example by its id.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mYes' and method 'onClick'");
    target.mYes = Utils.castView(view, R.id.tv_yes, "field 'mYes'", TextView.class);
    yesView = view;
    // The debouncing listener ignores a click that comes in before the previous one has been
    // handled, so a fast double tap calls onClick only once.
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
    // The prefix and postfix views are looked up last, after both click listeners are set; a
    // missing one still fails the whole binding.
    target.mPrefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'mPrefix'", TextView.class);
    target.mPostfix = Utils.findRequiredViewAsType(source, R.id.tv_postfix, "field 'mPostfix'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeOneFieldTextDialogFragment target = this.target;
    // A second unbind throws instead of passing silently, because a non-null target is the only
    // sign that the bindings are live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEditText = null;
    target.mErrorMessage = null;
    target.mYes = null;
    target.mNo = null;
    target.mPrefix = null;
    target.mPostfix = null;

    // The listeners are removed through the stored views rather than through target.mYes and mNo,
    // because those fields were set to null just above.
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
