/*
 * Connects CesfPreviewView to the views of its inflated layout: the constructor looks up each
 * required id in source, casts it to the field's type and stores it on target, and for clickable
 * views also installs a listener that forwards to target.onClick. The clickable views are kept in
 * private fields so unbind can detach their listeners later. Construction and unbind pair one to
 * one; a second unbind fails.
 */
package com.prilenix.leads.d_event_editor.view.cesf.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.prilenix.leads.R;

/**
 * Binds CesfPreviewView's fields to the views of its layout and routes the clicks of the 7
 * views listed in its @OnClick to target.onClick. unbind clears the fields and the listeners.
 */
public final class CesfPreviewView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a repeated call.
   */
  private CesfPreviewView target;

  /**
   * Kept only so unbind can remove the listener set on it; the same view also sits in
   * target.mActionBar.
   */
  private View viewAppBarLayout;

  /**
   * This field and the five below hold the clickable buttons and text view, again only for
   * listener removal in unbind.
   */
  private View viewLinkedIn;

  private View viewFacebook;

  private View viewTwitter;

  private View viewSms;

  private View viewEmail;

  private View viewViewContact;

  public CesfPreviewView_ViewBinding(final CesfPreviewView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the given description in its message, when source has no view
    // with this id, so a layout missing it fails at bind time.
    view = Utils.findRequiredView(source, R.id.appBarLayout, "field 'mActionBar' and method 'onClick'");
    // castView throws when the found view is not an AppBarLayout, again naming the field from the
    // description.
    target.mActionBar = Utils.castView(view, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    viewAppBarLayout = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one is handled on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the one target.onClick, passing the clicked view as its
        // argument.
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step, and unbind only has to null
    // their fields.
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mLlMenuSocialActions = Utils.findRequiredViewAsType(source, R.id.header_container_actions, "field 'mLlMenuSocialActions'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'", TextView.class);
    // Same steps as for appBarLayout: look up, cast to MaterialButton, keep the view for unbind,
    // then route its clicks.
    view = Utils.findRequiredView(source, R.id.btn_linkedIn, "field 'mLinkedIn' and method 'onClick'");
    target.mLinkedIn = Utils.castView(view, R.id.btn_linkedIn, "field 'mLinkedIn'", MaterialButton.class);
    viewLinkedIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_facebook, "field 'mFacebook' and method 'onClick'");
    target.mFacebook = Utils.castView(view, R.id.btn_facebook, "field 'mFacebook'", MaterialButton.class);
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_twitter, "field 'mTwitter' and method 'onClick'");
    target.mTwitter = Utils.castView(view, R.id.btn_twitter, "field 'mTwitter'", MaterialButton.class);
    viewTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sms, "field 'mSms' and method 'onClick'");
    target.mSms = Utils.castView(view, R.id.btn_sms, "field 'mSms'", MaterialButton.class);
    viewSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_email, "field 'mEmail' and method 'onClick'");
    target.mEmail = Utils.castView(view, R.id.btn_email, "field 'mEmail'", MaterialButton.class);
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_viewContact, "field 'mViewContact' and method 'onClick'");
    // Cast to TextView, unlike the five MaterialButtons before it, so btn_viewContact must be a
    // TextView or a subclass of it.
    target.mViewContact = Utils.castView(view, R.id.btn_viewContact, "field 'mViewContact'", TextView.class);
    viewViewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is nulled so the clears below still have a reference.
    CesfPreviewView target = this.target;
    // Calling unbind twice throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, reading any bound field of CesfPreviewView yields null.
    target.mActionBar = null;
    target.mHome = null;
    target.mCollapsingToolbarLayout = null;
    target.mNestedScrollView = null;
    target.mLlMenuSocialActions = null;
    target.mToolbar = null;
    target.mDescription = null;
    target.mLinkedIn = null;
    target.mFacebook = null;
    target.mTwitter = null;
    target.mSms = null;
    target.mEmail = null;
    target.mViewContact = null;

    // Each anonymous listener captures target, so leaving one attached would keep CesfPreviewView
    // reachable from the layout; listeners go first, then the references.
    viewAppBarLayout.setOnClickListener(null);
    viewAppBarLayout = null;
    viewLinkedIn.setOnClickListener(null);
    viewLinkedIn = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewTwitter.setOnClickListener(null);
    viewTwitter = null;
    viewSms.setOnClickListener(null);
    viewSms = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewViewContact.setOnClickListener(null);
    viewViewContact = null;
  }
}
