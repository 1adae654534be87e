/*
 * Binds the title text, the image and the positive-action button of a SalesFinishView to its
 * fields with Butter Knife, and forwards button clicks to the view's onClick. The constructor does
 * every lookup, and unbind undoes them once.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class SalesFinishView_ViewBinding implements Unbinder {
  private SalesFinishView target;

  private View view7f0a0706;

  public SalesFinishView_ViewBinding(SalesFinishView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view has another type, so a layout mismatch fails here rather than later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mb_positiveAction, "method 'onClick'");
    view7f0a0706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalesFinishView target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImage = null;

    view7f0a0706.setOnClickListener(null);
    view7f0a0706 = null;
  }
}
