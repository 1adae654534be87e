/*
 * Connects a WebActivity's fields to views in its layout and sends taps on the reload button to
 * the activity's onClick. The four fields use optional lookups, so a layout without one of those
 * ids leaves that field null. The reload button is required, and a layout without it throws.
 * unbind undoes the binding once by clearing the fields and the listener, and a second call
 * throws.
 */
package com.prilenix.leads._base_leadsy.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import kom.raw.rx_webview.view.KomWebView;

public final class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View view7f0a07e5;

  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set when this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mErrorMessage = Utils.findOptionalViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    target.mWebView = Utils.findOptionalViewAsType(source, R.id.webview, "field 'mWebView'", KomWebView.class);
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mErrorView = Utils.findOptionalViewAsType(source, R.id.rl_errorView, "field 'mErrorView'", RelativeLayout.class);
    // The button is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.reload_button, "method 'onClick'");
    view7f0a07e5 = view;
    // The debouncing listener drops taps that arrive too close together, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // target is nulled right after this check, which marks the binding as used, so a repeated
    // unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorMessage = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mErrorView = null;

    view7f0a07e5.setOnClickListener(null);
    view7f0a07e5 = null;
  }
}
