/*
 * Binds the splash layout's views to fields of a SplashView and routes clicks on two buttons to
 * its onClick, then undoes all of it in unbind. The constructor looks up each view in source by
 * id, and it fails if a required view is missing or of the wrong type. The two clickable views are
 * kept in fields so that unbind can detach their listeners. unbind clears target first, so a
 * second call throws instead of running the clearing again.
 */
package com.prilenix.leads.a_splash.core;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class SplashView_ViewBinding implements Unbinder {
  private SplashView target;

  private View view7f0a00f3;

  private View view7f0a00f9;

  public SplashView_ViewBinding(final SplashView target, View source) {
    this.target = target;

    View view;
    target.mScreenContainer = Utils.findRequiredViewAsType(source, R.id.fl_baseContainer, "field 'mScreenContainer'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the raw View is needed twice: for the field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.btn_action, "field 'mButton'", Button.class);
    view7f0a00f3 = view;
    // Both buttons call the same target.onClick, so that method must tell them apart by the View
    // it receives. DebouncingOnClickListener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_splashDescription, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'mCheckServerStatus' and method 'onClick'");
    target.mCheckServerStatus = Utils.castView(view, R.id.btn_check, "field 'mCheckServerStatus'", Button.class);
    view7f0a00f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScreenContainer = null;
    target.mProgressBar = null;
    target.mButton = null;
    target.mDescription = null;
    target.mCheckServerStatus = null;

    // Removing the listeners stops the buttons from keeping the target reachable through the
    // anonymous listeners after unbinding.
    view7f0a00f3.setOnClickListener(null);
    view7f0a00f3 = null;
    view7f0a00f9.setOnClickListener(null);
    view7f0a00f9 = null;
  }
}
