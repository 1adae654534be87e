/*
 * Binds PDFWithScaleActivity's home icon, toolbar and PDF view from its layout using ButterKnife,
 * and routes clicks on the home icon to the activity's onClick. The constructor resolves each view
 * id and fails if a view is missing or has the wrong type. unbind() later clears those fields and
 * detaches the listener, and it can run only once.
 */
package com.prilenix.leads.e_prem_pdf;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import kom.raw.pdfreader.PDFView;

public final class PDFWithScaleActivity_ViewBinding implements Unbinder {
  private PDFWithScaleActivity target;

  private View ivHomeView;

  public PDFWithScaleActivity_ViewBinding(PDFWithScaleActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PDFWithScaleActivity_ViewBinding(final PDFWithScaleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    ivHomeView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so only the first click in a burst
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    PDFWithScaleActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mToolbar = null;
    target.pdfView = null;

    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
