/*
 * Binds the marketing screen layout to a MarketingFragmentView. The constructor looks up the app
 * bar, collapsing toolbar, toolbar and seven ConstraintLayout action containers under the source
 * view and stores each in the target. It routes taps on all seven containers to the target's
 * single onClick method. The containers are also kept in private fields so that unbind can detach
 * their listeners. unbind clears the target's fields and those listeners, and it may run only
 * once.
 */
package com.prilenix.leads.c_main.view.e_marketing.core;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public final class MarketingFragmentView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings have
   * already been cleared.
   */
  private MarketingFragmentView target;

  /**
   * This field and the six after it each hold one clickable container, so unbind can remove its
   * listener after the target's references are gone.
   */
  private View view7f0a0232;

  private View view7f0a01d6;

  private View view7f0a01d7;

  private View view7f0a0233;

  private View view7f0a022c;

  private View view7f0a022d;

  private View view7f0a024c;

  public MarketingFragmentView_ViewBinding(final MarketingFragmentView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has the wrong
    // type; the quoted text names the field in that error.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The view is looked up once as a plain View and cast for the field. The same object is then
    // used for the listener and the unbind field.
    view = Utils.findRequiredView(source, R.id.cl_teamContent, "field 'mTeamContentActionContainer' and method 'onClick'");
    target.mTeamContentActionContainer = Utils.castView(view, R.id.cl_teamContent, "field 'mTeamContentActionContainer'", ConstraintLayout.class);
    view7f0a0232 = view;
    // DebouncingOnClickListener drops a click that follows another too closely. The clicked view
    // is passed on so that the shared onClick can tell which container was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_customerContent, "field 'mContentActionContainer' and method 'onClick'");
    target.mContentActionContainer = Utils.castView(view, R.id.cl_customerContent, "field 'mContentActionContainer'", ConstraintLayout.class);
    view7f0a01d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_customerMessages, "field 'mCustomerPubNubActionContainer' and method 'onClick'");
    target.mCustomerPubNubActionContainer = Utils.castView(view, R.id.cl_customerMessages, "field 'mCustomerPubNubActionContainer'", ConstraintLayout.class);
    view7f0a01d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_teamMessages, "field 'mTeamsPubNubActionContainer' and method 'onClick'");
    target.mTeamsPubNubActionContainer = Utils.castView(view, R.id.cl_teamMessages, "field 'mTeamsPubNubActionContainer'", ConstraintLayout.class);
    view7f0a0233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_smsMessages, "field 'mSMSActionContainer' and method 'onClick'");
    target.mSMSActionContainer = Utils.castView(view, R.id.cl_smsMessages, "field 'mSMSActionContainer'", ConstraintLayout.class);
    view7f0a022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_social, "field 'mSocialActionContainer' and method 'onClick'");
    target.mSocialActionContainer = Utils.castView(view, R.id.cl_social, "field 'mSocialActionContainer'", ConstraintLayout.class);
    view7f0a022d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_websites, "field 'mLandingActionContainer' and method 'onClick'");
    target.mLandingActionContainer = Utils.castView(view, R.id.cl_websites, "field 'mLandingActionContainer'", ConstraintLayout.class);
    view7f0a024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on the same value.
    MarketingFragmentView target = this.target;
    // A second unbind ends here with an exception, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields drops its references to the layout even while the target
    // object itself stays alive.
    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mTeamContentActionContainer = null;
    target.mContentActionContainer = null;
    target.mCustomerPubNubActionContainer = null;
    target.mTeamsPubNubActionContainer = null;
    target.mSMSActionContainer = null;
    target.mSocialActionContainer = null;
    target.mLandingActionContainer = null;

    // Listeners are removed as well, because each anonymous listener holds the target and would
    // otherwise keep it reachable from the views.
    view7f0a0232.setOnClickListener(null);
    view7f0a0232 = null;
    view7f0a01d6.setOnClickListener(null);
    view7f0a01d6 = null;
    view7f0a01d7.setOnClickListener(null);
    view7f0a01d7 = null;
    view7f0a0233.setOnClickListener(null);
    view7f0a0233 = null;
    view7f0a022c.setOnClickListener(null);
    view7f0a022c = null;
    view7f0a022d.setOnClickListener(null);
    view7f0a022d = null;
    view7f0a024c.setOnClickListener(null);
    view7f0a024c = null;
  }
}
