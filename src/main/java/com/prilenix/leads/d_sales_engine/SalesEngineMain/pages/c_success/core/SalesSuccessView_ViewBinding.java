/*
 * Attaches a SalesSuccessView to its layout. The constructor finds the title text, the positive
 * button and the negative text under source, stores them in the view's fields and sends clicks on
 * both actions to the view's single onClick. unbind undoes this once, clearing the fields and
 * listeners so the view no longer holds the layout.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.prilenix.leads.R;

public final class SalesSuccessView_ViewBinding implements Unbinder {
  private SalesSuccessView target;

  private View view7f0a0706;

  private View view7f0a0a66;

  public SalesSuccessView_ViewBinding(SalesSuccessView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or has the wrong
    // type, so a broken layout fails at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mb_positiveAction, "field 'mPositiveAction' and method 'onClick'");
    target.mPositiveAction = Utils.castView(view, R.id.mb_positiveAction, "field 'mPositiveAction'", MaterialButton.class);
    // The raw View is kept so unbind can detach its listener after the target field has been
    // cleared.
    view7f0a0706 = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negativeAction, "field 'mNegativeAction' and method 'onClick'");
    target.mNegativeAction = Utils.castView(view, R.id.tv_negativeAction, "field 'mNegativeAction'", TextView.class);
    view7f0a0a66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SalesSuccessView target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPositiveAction = null;
    target.mNegativeAction = null;

    view7f0a0706.setOnClickListener(null);
    view7f0a0706 = null;
    view7f0a0a66.setOnClickListener(null);
    view7f0a0a66 = null;
  }
}
