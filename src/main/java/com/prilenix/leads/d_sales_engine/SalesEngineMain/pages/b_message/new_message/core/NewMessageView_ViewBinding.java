/*
 * Connects a NewMessageView to its inflated layout with ButterKnife. The constructor finds five
 * views by id and stores them in the target's fields, then gives three more views click listeners
 * that all forward to the target's single onClick. unbind reverses this, clearing fields and
 * listeners so the binding stops holding the target and its views.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class NewMessageView_ViewBinding implements Unbinder {
  private NewMessageView target;

  /**
   * Kept only so unbind can detach its listener, like the next two fields.
   */
  private View view7f0a0562;

  private View view7f0a010a;

  private View view7f0a01d0;

  public NewMessageView_ViewBinding(NewMessageView target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes ButterKnife fail here, and the quoted text
    // names the field in that error.
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.cl_headerContainer, "field 'mHeaderContainer'", ConstraintLayout.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.sv_contentContainer, "field 'mContentContainer'", ScrollView.class);
    target.mLang = Utils.findRequiredViewAsType(source, R.id.acs_langSpinner, "field 'mLang'", AppCompatSpinner.class);
    target.mObject = Utils.findRequiredViewAsType(source, R.id.acs_objSpinner, "field 'mObject'", AppCompatSpinner.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.et_messageName, "field 'mMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0a0562 = view;
    // All three listeners pass the clicked view to the one onClick, so onClick has only that view
    // to tell iv_close, btn_saveMessage and cl_container apart. The debouncing listener drops
    // repeated clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saveMessage, "method 'onClick'");
    view7f0a010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_container, "method 'onClick'");
    view7f0a01d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewMessageView target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderContainer = null;
    target.mContentContainer = null;
    target.mLang = null;
    target.mObject = null;
    target.mMessage = null;

    view7f0a0562.setOnClickListener(null);
    view7f0a0562 = null;
    view7f0a010a.setOnClickListener(null);
    view7f0a010a = null;
    view7f0a01d0.setOnClickListener(null);
    view7f0a01d0 = null;
  }
}
