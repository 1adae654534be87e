/*
 * The constructor looks up each required view in source and stores it in the target's field. For
 * each clickable view it also keeps its own reference, so unbind can detach the listener later. A
 * lookup throws when an id is missing from the layout or the view has another type, so binding
 * fails at construction rather than at first use. unbind may run only once per binding, and a
 * second call throws IllegalStateException.
 */
package com.prilenix.leads.f_nowwhat_sort.view.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prilenix.leads.R;

/**
 * Binds NowWhatSortView's fields to the views of its layout and routes the clicks of the 7
 * views listed in its @OnClick to target.onClick. unbind clears the fields and the listeners.
 */
public final class NowWhatSortView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as already released.
   */
  private NowWhatSortView target;

  /**
   * Holds the iv_home view only so unbind can remove its click listener; the target's mHome field
   * is cleared separately.
   */
  private View view7f0a059e;

  private View viewHotLeads;

  private View viewSysNotification;

  private View viewAffiliateNotification;

  private View viewMarketingServiceNotification;

  private View viewNewProspectsNotification;

  private View viewTeamNotification;

  public NowWhatSortView_ViewBinding(final NowWhatSortView target, View source) {
    this.target = target;

    View view;
    // mActionBar and mTitle get no listeners, so no extra view reference is kept for them.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    // One lookup serves both the field and the click listener; the description names both, so an
    // error for a missing view says which field and method needed it.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a fast double tap reaches onClick once. The clicked view is
    // passed as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // A checkbox toggles its checked state before calling its click listener, so onClick reads the
    // new state; if debouncing drops the click, the box has still toggled.
    view = Utils.findRequiredView(source, R.id.cb_hot_leads, "field 'mHotLeads' and method 'onClick'");
    target.mHotLeads = Utils.castView(view, R.id.cb_hot_leads, "field 'mHotLeads'", AppCompatCheckBox.class);
    viewHotLeads = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_sys_notification, "field 'mSystem' and method 'onClick'");
    target.mSystem = Utils.castView(view, R.id.cb_sys_notification, "field 'mSystem'", AppCompatCheckBox.class);
    viewSysNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_affiliate_notification, "field 'mAffiliate' and method 'onClick'");
    target.mAffiliate = Utils.castView(view, R.id.cb_affiliate_notification, "field 'mAffiliate'", AppCompatCheckBox.class);
    viewAffiliateNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_marketing_service_notification, "field 'mMarketing' and method 'onClick'");
    target.mMarketing = Utils.castView(view, R.id.cb_marketing_service_notification, "field 'mMarketing'", AppCompatCheckBox.class);
    viewMarketingServiceNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_new_prospects_notification, "field 'mNewProspects' and method 'onClick'");
    target.mNewProspects = Utils.castView(view, R.id.cb_new_prospects_notification, "field 'mNewProspects'", AppCompatCheckBox.class);
    viewNewProspectsNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The team checkbox is the seventh clickable view; a new clickable view needs its own field
    // here and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.cb_team_notification, "field 'mNewTeam' and method 'onClick'");
    target.mNewTeam = Utils.castView(view, R.id.cb_team_notification, "field 'mNewTeam'", AppCompatCheckBox.class);
    viewTeamNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field nulled before anything is cleared, so a second
    // unbind hits the null check and throws instead of touching released views.
    NowWhatSortView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the layout views, so they are not
    // reached through the target after unbind.
    target.mActionBar = null;
    target.mHome = null;
    target.mTitle = null;
    target.mHotLeads = null;
    target.mSystem = null;
    target.mAffiliate = null;
    target.mMarketing = null;
    target.mNewProspects = null;
    target.mNewTeam = null;

    // Listeners are removed from the views themselves, not just dropped here, so a view that stays
    // alive elsewhere stops calling back into target.onClick.
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    viewHotLeads.setOnClickListener(null);
    viewHotLeads = null;
    viewSysNotification.setOnClickListener(null);
    viewSysNotification = null;
    viewAffiliateNotification.setOnClickListener(null);
    viewAffiliateNotification = null;
    viewMarketingServiceNotification.setOnClickListener(null);
    viewMarketingServiceNotification = null;
    viewNewProspectsNotification.setOnClickListener(null);
    viewNewProspectsNotification = null;
    viewTeamNotification.setOnClickListener(null);
    viewTeamNotification = null;
  }
}
