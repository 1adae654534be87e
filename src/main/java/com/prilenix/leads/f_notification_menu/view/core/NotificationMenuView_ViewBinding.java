/*
 * Wires NotificationMenuView to its layout in one pass. The constructor looks up each required id
 * under source and stores it in the matching target field. For the clickable ones, it also keeps
 * the view in a private field and installs a debounced listener that forwards to target.onClick.
 * unbind reverses this by nulling the target's fields first and then removing each listener. Three
 * fields, the title, the app bar and the debug container, are bound without a listener.
 */
package com.prilenix.leads.f_notification_menu.view.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prilenix.leads.R;

/**
 * Binds NotificationMenuView's fields to the views of its layout and routes the clicks of the 9
 * views listed in its @OnClick to target.onClick. unbind clears the fields and the listeners.
 */
public final class NotificationMenuView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the already-cleared check.
   */
  private NotificationMenuView target;

  /**
   * Holds the home icon so unbind can remove its listener; each view field below does the same for
   * its switch or row.
   */
  private View view7f0a059e;

  private View viewAllNotification;

  private View viewContentNotification;

  private View viewActionDebug;

  private View viewDebugNotification1;

  private View viewDebugNotification2;

  private View viewDebugNotification3;

  private View viewDebugNotification4;

  private View viewDebugNotification5;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, with a message
   * naming the field and method given here. The layout must therefore contain all 12 ids.
   */
  public NotificationMenuView_ViewBinding(final NotificationMenuView target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View; castView then checks that it is an AppCompatImageView
    // before the field is set.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    // The debouncing listener drops a tap on any debounced view that arrives before its posted
    // re-enable has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and app bar get no listener, so they have no view field here, and unbind only
    // nulls them on the target.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    // Taps on the switch reach onClick as plain clicks; no checked-change listener is installed.
    view = Utils.findRequiredView(source, R.id.sc_allNotification, "field 'mSwitchAllNotification' and method 'onClick'");
    target.mSwitchAllNotification = Utils.castView(view, R.id.sc_allNotification, "field 'mSwitchAllNotification'", SwitchCompat.class);
    viewAllNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_ContentNotification, "field 'mSwitchContentNotification' and method 'onClick'");
    target.mSwitchContentNotification = Utils.castView(view, R.id.sc_ContentNotification, "field 'mSwitchContentNotification'", SwitchCompat.class);
    viewContentNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The debug container is bound as a field only, with no listener.
    target.mDebugView = Utils.findRequiredViewAsType(source, R.id.cl_debug, "field 'mDebugView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.sc_actionDebug, "field 'mSwitchDebug' and method 'onClick'");
    target.mSwitchDebug = Utils.castView(view, R.id.sc_actionDebug, "field 'mSwitchDebug'", SwitchCompat.class);
    viewActionDebug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five debug rows follow the same pattern, each with its own view field so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.cl_debugNotification1, "field 'mDebugNotificationView1' and method 'onClick'");
    target.mDebugNotificationView1 = Utils.castView(view, R.id.cl_debugNotification1, "field 'mDebugNotificationView1'", ConstraintLayout.class);
    viewDebugNotification1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_debugNotification2, "field 'mDebugNotificationView2' and method 'onClick'");
    target.mDebugNotificationView2 = Utils.castView(view, R.id.cl_debugNotification2, "field 'mDebugNotificationView2'", ConstraintLayout.class);
    viewDebugNotification2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_debugNotification3, "field 'mDebugNotificationView3' and method 'onClick'");
    target.mDebugNotificationView3 = Utils.castView(view, R.id.cl_debugNotification3, "field 'mDebugNotificationView3'", ConstraintLayout.class);
    viewDebugNotification3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_debugNotification4, "field 'mDebugNotificationView4' and method 'onClick'");
    target.mDebugNotificationView4 = Utils.castView(view, R.id.cl_debugNotification4, "field 'mDebugNotificationView4'", ConstraintLayout.class);
    viewDebugNotification4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_debugNotification5, "field 'mDebugNotificationView5' and method 'onClick'");
    target.mDebugNotificationView5 = Utils.castView(view, R.id.cl_debugNotification5, "field 'mDebugNotificationView5'", ConstraintLayout.class);
    viewDebugNotification5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled first, so a second call sees null and
    // throws.
    NotificationMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the target's view fields stay null until a new binding is created.
    target.mHome = null;
    target.mTitle = null;
    target.mActionBar = null;
    target.mSwitchAllNotification = null;
    target.mSwitchContentNotification = null;
    target.mDebugView = null;
    target.mSwitchDebug = null;
    target.mDebugNotificationView1 = null;
    target.mDebugNotificationView2 = null;
    target.mDebugNotificationView3 = null;
    target.mDebugNotificationView4 = null;
    target.mDebugNotificationView5 = null;

    // Removing the listeners drops the anonymous listeners' references to target, so the views no
    // longer hold the NotificationMenuView through them.
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    viewAllNotification.setOnClickListener(null);
    viewAllNotification = null;
    viewContentNotification.setOnClickListener(null);
    viewContentNotification = null;
    viewActionDebug.setOnClickListener(null);
    viewActionDebug = null;
    viewDebugNotification1.setOnClickListener(null);
    viewDebugNotification1 = null;
    viewDebugNotification2.setOnClickListener(null);
    viewDebugNotification2 = null;
    viewDebugNotification3.setOnClickListener(null);
    viewDebugNotification3 = null;
    viewDebugNotification4.setOnClickListener(null);
    viewDebugNotification4 = null;
    viewDebugNotification5.setOnClickListener(null);
    viewDebugNotification5 = null;
  }
}
