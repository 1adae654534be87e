/*
 * Ties a LoginCheckView to a layout root. The constructor looks up each required view by id and
 * stores it on the target, and unbind clears those references. Four clickable views send their
 * clicks through debounced listeners to target.onClick. The binding keeps its own reference to
 * each of the four so that unbind can detach their listeners, including the two views that have no
 * field on the target.
 */
package com.prilenix.leads.b_login.view._combined_login.core;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import kom.raw.base_app.view.custom.RoundedBorderedTextInputLayout;

/**
 * Binds LoginCheckView's fields to views in the login-check layout and sends the clicks of the
 * four clickable views to one onClick. unbind reverses all of it.
 */
public final class LoginCheckView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is how a second unbind is detected.
   */
  private LoginCheckView target;

  /**
   * The same view as target.mHome. It is kept here so unbind can remove its listener after the
   * target's field has been cleared.
   */
  private View view7f0a059e;

  private View viewBtnRight;

  /**
   * tv_loginForgetPassword and q have no field on the target, so this field and viewQ are the
   * binding's only handles on them.
   */
  private View viewForgetPassword;

  private View viewQ;

  public LoginCheckView_ViewBinding(final LoginCheckView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class. The string names the field in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_loginEmail, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_loginPassword, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.btn_right, "field 'mNext'", TextView.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTilEmail = Utils.findRequiredViewAsType(source, R.id.til_loginEmail, "field 'mTilEmail'", RoundedBorderedTextInputLayout.class);
    target.mTilPassword = Utils.findRequiredViewAsType(source, R.id.til_loginPassword, "field 'mTilPassword'", RoundedBorderedTextInputLayout.class);
    target.mFreeUserMessage = Utils.findRequiredViewAsType(source, R.id.cv_freeUserMessage, "field 'mFreeUserMessage'", CardView.class);
    // Bound only for its click, so no field on the target is set.
    view = Utils.findRequiredView(source, R.id.tv_loginForgetPassword, "method 'onClick'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.q, "method 'onClick'");
    viewQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginCheckView target = this.target;
    // A second unbind throws instead of passing silently, because the first unbind set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProgressBar = null;
    target.mEmail = null;
    target.mPassword = null;
    target.mHome = null;
    target.mNext = null;
    target.mTilEmail = null;
    target.mTilPassword = null;
    target.mFreeUserMessage = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener, so the views no longer keep the LoginCheckView reachable.
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewQ.setOnClickListener(null);
    viewQ = null;
  }
}
