/*
 * Binds PremWebActivity's error message, web view, progress bar, error layout and visit-web text
 * from its layout using ButterKnife. It also attaches debounced click listeners to three views:
 * visit-web, close and reload. All three listeners call the same target.onClick, which has to tell
 * them apart by the clicked view. Any missing or wrongly typed view makes the constructor fail.
 * unbind() clears the five view fields and the three listeners, and a second call throws
 * IllegalStateException.
 */
package com.prilenix.leads.e_prem_web;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import kom.raw.rx_webview.view.KomWebView;

public final class PremWebActivity_ViewBinding implements Unbinder {
  private PremWebActivity target;

  private View tvActionVisitWebView;

  private View tvActionCloseView;

  private View reloadButtonView;

  public PremWebActivity_ViewBinding(PremWebActivity target) {
    // The window's decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PremWebActivity_ViewBinding(final PremWebActivity target, View source) {
    this.target = target;

    View view;
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", KomWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.rl_errorView, "field 'mErrorView'", RelativeLayout.class);
    // This view is both stored in mShowWebActivity and given a click listener, so it is also kept
    // in tvActionVisitWebView for unbind().
    view = Utils.findRequiredView(source, R.id.tv_action_visit_web, "field 'mShowWebActivity' and method 'onClick'");
    target.mShowWebActivity = Utils.castView(view, R.id.tv_action_visit_web, "field 'mShowWebActivity'", TextView.class);
    tvActionVisitWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The close and reload views are never stored on the activity; only this class keeps them, so
    // it can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_action_close, "method 'onClick'");
    tvActionCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_button, "method 'onClick'");
    reloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PremWebActivity target = this.target;
    // Calling unbind() twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorMessage = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mErrorView = null;
    target.mShowWebActivity = null;

    // Removing each listener drops the views' reference to the activity, which the anonymous
    // listeners hold through target.
    tvActionVisitWebView.setOnClickListener(null);
    tvActionVisitWebView = null;
    tvActionCloseView.setOnClickListener(null);
    tvActionCloseView = null;
    reloadButtonView.setOnClickListener(null);
    reloadButtonView = null;
  }
}
