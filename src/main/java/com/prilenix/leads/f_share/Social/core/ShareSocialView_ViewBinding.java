/*
 * Attaches a ShareSocialView to the widgets of an inflated layout and routes their clicks back to
 * it. The constructor looks up each widget by resource id, casts it to its field's type and
 * assigns it to the target. The clickable widgets also get a debouncing listener that calls
 * target.onClick and are kept in this class's own fields. unbind reverses this: it clears the
 * target's widget fields, detaches the listeners and drops its references, and it may succeed only
 * once per binding.
 */
package com.prilenix.leads.f_share.Social.core;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.prilenix.leads.R;

public final class ShareSocialView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that the binding was
   * already cleared.
   */
  private ShareSocialView target;

  /**
   * Each of these View fields holds a widget that received a click listener, kept only so unbind
   * can remove that listener; widgets bound without a listener are not stored here.
   */
  private View homeView;

  private View postView;

  private View facebookSwitchView;

  private View twitterSwitchView;

  private View linkedInSwitchView;

  private View instagramSwitchView;

  private View facebookBusinessSwitchView;

  private View linkedInBusinessSwitchView;

  private View linkedInLoginButtonView;

  private View updateFacebookView;

  private View updateLinkedInView;

  /**
   * Every id looked up here must exist in source with a compatible type; the Utils lookups fail at
   * the first missing or mismatched widget, using the quoted field description to identify it, and
   * fields assigned before that point stay set on the target.
   */
  public ShareSocialView_ViewBinding(ShareSocialView target, View source) {
    this.target = target;

    // Reused for each clickable widget: it holds the plain View found by id so it can be both cast
    // into the target's field and stored for listener removal.
    View view;
    target.mBase = Utils.findRequiredViewAsType(source, R.id.cl_base, "field 'mBase'", CoordinatorLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mActionBar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView is used instead of findRequiredViewAsType because the raw View is needed
    // for the listener; castView then does the type check against the field's type.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    homeView = view;
    // Every clickable widget shares target.onClick, so onClick has to tell them apart from the
    // clicked view; the debouncing listener ignores a repeat click that comes right after one it
    // has just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'mPost' and method 'onClick'");
    target.mPost = Utils.castView(view, R.id.tv_post, "field 'mPost'", MaterialButton.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The Facebook login button gets no click listener here, so it is not kept for unbind to
    // detach.
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.btn_facebookLoginButton, "field 'mLoginButton'", LoginButton.class);
    // Switches get click listeners rather than checked-change listeners, so target.onClick runs on
    // user taps only, not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.sw_facebook, "field 'mSwFacebook' and method 'onClick'");
    target.mSwFacebook = Utils.castView(view, R.id.sw_facebook, "field 'mSwFacebook'", SwitchCompat.class);
    facebookSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_twitter, "field 'mSwTwitter' and method 'onClick'");
    target.mSwTwitter = Utils.castView(view, R.id.sw_twitter, "field 'mSwTwitter'", SwitchCompat.class);
    twitterSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_linkedIn, "field 'mSwLinkedIn' and method 'onClick'");
    target.mSwLinkedIn = Utils.castView(view, R.id.sw_linkedIn, "field 'mSwLinkedIn'", SwitchCompat.class);
    linkedInSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_instagram, "field 'mSwInstagram' and method 'onClick'");
    target.mSwInstagram = Utils.castView(view, R.id.sw_instagram, "field 'mSwInstagram'", SwitchCompat.class);
    instagramSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mFacebookPagesContainer = Utils.findRequiredViewAsType(source, R.id.tv_pagesContainer, "field 'mFacebookPagesContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.sw_facebookBusiness, "field 'mSwFacebookBusiness' and method 'onClick'");
    target.mSwFacebookBusiness = Utils.castView(view, R.id.sw_facebookBusiness, "field 'mSwFacebookBusiness'", SwitchCompat.class);
    facebookBusinessSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mInstagramContainer = Utils.findRequiredViewAsType(source, R.id.base_instagramContainer, "field 'mInstagramContainer'", ConstraintLayout.class);
    // mPrefix is an EditText while mPostfix is a TextView, so the lookup succeeds only if the
    // layout declares widgets of matching types.
    target.mPrefix = Utils.findRequiredViewAsType(source, R.id.ed_prefix, "field 'mPrefix'", EditText.class);
    target.mPostfix = Utils.findRequiredViewAsType(source, R.id.tv_postfix, "field 'mPostfix'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    target.mLinkedInPagesContainer = Utils.findRequiredViewAsType(source, R.id.tv_lInPagesContainer, "field 'mLinkedInPagesContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.sw_linkedInBusiness, "field 'mSwLinkedInBusiness' and method 'onClick'");
    target.mSwLinkedInBusiness = Utils.castView(view, R.id.sw_linkedInBusiness, "field 'mSwLinkedInBusiness'", SwitchCompat.class);
    linkedInBusinessSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRecyclerViewLinkedIn = Utils.findRequiredViewAsType(source, R.id.recycler_view_linkedIn_list, "field 'mRecyclerViewLinkedIn'", RecyclerView.class);
    // Unlike the Facebook LoginButton, the LinkedIn login control is a plain Button that reports
    // to target.onClick like the switches, so its click handling is left entirely to the target.
    view = Utils.findRequiredView(source, R.id.btn_linkedInLoginButton, "field 'mLinkedInLoginButton' and method 'onClick'");
    target.mLinkedInLoginButton = Utils.castView(view, R.id.btn_linkedInLoginButton, "field 'mLinkedInLoginButton'", Button.class);
    linkedInLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLinkedInLoginButtonContainer = Utils.findRequiredViewAsType(source, R.id.rl_linkedInLoginButtonContainer, "field 'mLinkedInLoginButtonContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_update_facebook, "field 'mUpdateFacebook' and method 'onClick'");
    target.mUpdateFacebook = Utils.castView(view, R.id.tv_update_facebook, "field 'mUpdateFacebook'", TextView.class);
    updateFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_linkedid, "field 'mUpdateLinkedIn' and method 'onClick'");
    target.mUpdateLinkedIn = Utils.castView(view, R.id.tv_update_linkedid, "field 'mUpdateLinkedIn'", TextView.class);
    updateLinkedInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * May be called at most once per binding; a second call throws IllegalStateException because the
   * first one nulled target.
   */
  @Override
  public void unbind() {
    // Reads into a local so the field can be nulled before the clearing work, which makes a
    // repeated or reentrant call fail at the guard instead of clearing twice.
    ShareSocialView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the target's widget fields lets the view hierarchy be collected while the
    // ShareSocialView object lives on; any later access to these fields in the target sees null.
    target.mBase = null;
    target.mCollapsingToolbarLayout = null;
    target.mActionBar = null;
    target.mToolbar = null;
    target.mHome = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mPost = null;
    target.mLoginButton = null;
    target.mSwFacebook = null;
    target.mSwTwitter = null;
    target.mSwLinkedIn = null;
    target.mSwInstagram = null;
    target.mFacebookPagesContainer = null;
    target.mSwFacebookBusiness = null;
    target.mInstagramContainer = null;
    target.mPrefix = null;
    target.mPostfix = null;
    target.webview = null;
    target.mLinkedInPagesContainer = null;
    target.mSwLinkedInBusiness = null;
    target.mRecyclerViewLinkedIn = null;
    target.mLinkedInLoginButton = null;
    target.mLinkedInLoginButtonContainer = null;
    target.mUpdateFacebook = null;
    target.mUpdateLinkedIn = null;

    // Each listener captured the constructor's target parameter, not this.target, so removing it
    // matters: without that, a widget still on screen would keep the ShareSocialView reachable and
    // could call onClick after unbind.
    homeView.setOnClickListener(null);
    homeView = null;
    postView.setOnClickListener(null);
    postView = null;
    facebookSwitchView.setOnClickListener(null);
    facebookSwitchView = null;
    twitterSwitchView.setOnClickListener(null);
    twitterSwitchView = null;
    linkedInSwitchView.setOnClickListener(null);
    linkedInSwitchView = null;
    instagramSwitchView.setOnClickListener(null);
    instagramSwitchView = null;
    facebookBusinessSwitchView.setOnClickListener(null);
    facebookBusinessSwitchView = null;
    linkedInBusinessSwitchView.setOnClickListener(null);
    linkedInBusinessSwitchView = null;
    linkedInLoginButtonView.setOnClickListener(null);
    linkedInLoginButtonView = null;
    updateFacebookView.setOnClickListener(null);
    updateFacebookView = null;
    updateLinkedInView.setOnClickListener(null);
    updateLinkedInView = null;
  }
}
