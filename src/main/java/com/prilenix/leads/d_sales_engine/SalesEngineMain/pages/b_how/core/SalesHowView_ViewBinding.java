/*
 * Binds a SalesHowView to an inflated layout. Four container views are looked up into the target's
 * fields, and five clickable cards are found and wired so that their clicks reach the target's
 * onClick. Every lookup is required, so the source hierarchy must contain each listed id or the
 * constructor throws. unbind undoes all of this once and drops the target, after which a second
 * unbind throws.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class SalesHowView_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null means the bindings are already cleared.
   */
  private SalesHowView target;

  /**
   * The card views are kept here rather than on the target so that unbind can detach their
   * listeners.
   */
  private View cvMessengerView;

  private View cvLinkedinView;

  private View cvEmailView;

  private View cvSmsView;

  private View cvOtherView;

  public SalesHowView_ViewBinding(final SalesHowView target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is absent from source.
    target.mMessagerContainer = Utils.findRequiredView(source, R.id.v_messenger, "field 'mMessagerContainer'");
    target.mLinkedInContainer = Utils.findRequiredView(source, R.id.v_linkedin, "field 'mLinkedInContainer'");
    target.mEmailContainer = Utils.findRequiredView(source, R.id.v_email, "field 'mEmailContainer'");
    target.mPhoneContainer = Utils.findRequiredView(source, R.id.v_sms, "field 'mPhoneContainer'");
    cvMessengerView = Utils.findRequiredView(source, R.id.cv_messenger, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeated clicks. All five cards route to the same
    // target.onClick, which must tell them apart by the clicked view.
    cvMessengerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    cvLinkedinView = Utils.findRequiredView(source, R.id.cv_linkedin, "method 'onClick'");
    cvLinkedinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    cvEmailView = Utils.findRequiredView(source, R.id.cv_email, "method 'onClick'");
    cvEmailView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    cvSmsView = Utils.findRequiredView(source, R.id.cv_sms, "method 'onClick'");
    cvSmsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    cvOtherView = Utils.findRequiredView(source, R.id.cv_other, "method 'onClick'");
    cvOtherView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SalesHowView target = this.target;
    // Target is read and nulled before anything else, so a repeated call throws instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessagerContainer = null;
    target.mLinkedInContainer = null;
    target.mEmailContainer = null;
    target.mPhoneContainer = null;

    // Removing the listeners ends the cards' hold on the target through the anonymous listener
    // classes.
    cvMessengerView.setOnClickListener(null);
    cvMessengerView = null;
    cvLinkedinView.setOnClickListener(null);
    cvLinkedinView = null;
    cvEmailView.setOnClickListener(null);
    cvEmailView = null;
    cvSmsView.setOnClickListener(null);
    cvSmsView = null;
    cvOtherView.setOnClickListener(null);
    cvOtherView = null;
  }
}
