/*
 * Binds the EditConfirmOrCancelDialogFragment layout for ButterKnife. It covers the same yes, no,
 * title, description and card views as the plain confirm dialog and adds an EditText. The
 * constructor sets each field on the fragment and wires both buttons to one onClick. unbind nulls
 * those fields and removes the listeners. The fragment reads the entered text itself, through
 * mEditText; this class only supplies the reference.
 */
package com.prilenix.leads._base_leadsy.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class EditConfirmOrCancelDialogFragment_ViewBinding implements Unbinder {
  private EditConfirmOrCancelDialogFragment target;

  private View yesView;

  private View noView;

  public EditConfirmOrCancelDialogFragment_ViewBinding(
      final EditConfirmOrCancelDialogFragment target, View source) {
    this.target = target;

    View view;
    // The view found for tv_yes is kept in a local first so that the same object can be cast for
    // the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mYes' and method 'onClick'");
    target.mYes = Utils.castView(view, R.id.tv_yes, "field 'mYes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'mNo' and method 'onClick'");
    target.mNo = Utils.castView(view, R.id.tv_no, "field 'mNo'", TextView.class);
    noView = view;
    // Same handler as for tv_yes; the fragment decides between confirm and cancel inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'", TextView.class);
    // The edit field's id here is tv_editText; a layout giving it a different id makes binding
    // fail at construction.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.tv_editText, "field 'mEditText'", EditText.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cv_dialogBase, "field 'mCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    EditConfirmOrCancelDialogFragment target = this.target;
    // unbind is one-shot: a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYes = null;
    target.mNo = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mEditText = null;
    target.mCardView = null;

    // Only the yes and no views got listeners, so only those two need detaching; the other views
    // were simply assigned.
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
