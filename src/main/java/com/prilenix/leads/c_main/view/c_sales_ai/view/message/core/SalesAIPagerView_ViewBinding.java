/*
 * Connects a SalesAIPagerView's widget fields to views found under a source view, and routes six
 * clickable views to the target's single onClick method. The constructor looks up each id and
 * fails at once when a required view is missing or has the wrong type. It keeps the clickable
 * views in the view7f0a fields so unbind can later remove their listeners. unbind reverses this
 * work once: it clears the fields and listeners and drops the target, so a second call throws.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.prilenix.leads.R;

public final class SalesAIPagerView_ViewBinding implements Unbinder {
  private SalesAIPagerView target;

  /**
   * Holds btn_post, which is also stored in mPost, only so unbind can remove its listener. The
   * next fields do the same for fl_attachments, ll_home, fl_merge, fl_messageLibrary and
   * fl_saveMessage.
   */
  private View view7f0a0106;

  private View view7f0a0415;

  private View view7f0a0690;

  private View view7f0a0439;

  private View view7f0a043b;

  private View view7f0a043f;

  public SalesAIPagerView_ViewBinding(final SalesAIPagerView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is absent under
    // source or the view has another type. A layout change therefore fails here, at bind time,
    // instead of leaving a null field.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mCollapsingToolbarTabsLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_tabs, "field 'mCollapsingToolbarTabsLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mSalesMessagesTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_ContactsTabLayout, "field 'mSalesMessagesTabLayout'", TabLayout.class);
    target.mSalesMessagesViewPager = Utils.findRequiredViewAsType(source, R.id.contacts_viewpager, "field 'mSalesMessagesViewPager'", ViewPager2.class);
    // findRequiredView followed by castView keeps an untyped reference for removing the listener
    // and a typed one for the field.
    view = Utils.findRequiredView(source, R.id.btn_post, "field 'mPost' and method 'onClick'");
    target.mPost = Utils.castView(view, R.id.btn_post, "field 'mPost'", MaterialButton.class);
    view7f0a0106 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap reaches onClick once. onClick receives the clicked view and must tell the six
    // sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_attachments, "field 'mAttachmentsContainer' and method 'onClick'");
    target.mAttachmentsContainer = Utils.castView(view, R.id.fl_attachments, "field 'mAttachmentsContainer'", FrameLayout.class);
    view7f0a0415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAttachmentsImage = Utils.findRequiredViewAsType(source, R.id.iv_attachments, "field 'mAttachmentsImage'", ImageView.class);
    // ll_home has no field on the target, so view7f0a0690 is its only kept reference.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_messageLibrary, "method 'onClick'");
    view7f0a043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_saveMessage, "method 'onClick'");
    view7f0a043f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_merge, "method 'onClick'");
    view7f0a0439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SalesAIPagerView target = this.target;
    // target is nulled just below, so a repeated unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any code that reads these fields gets null.
    target.mActionBar = null;
    target.mHome = null;
    target.mProgressBar = null;
    target.mCollapsingToolbarTabsLayout = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.mSalesMessagesTabLayout = null;
    target.mSalesMessagesViewPager = null;
    target.mPost = null;
    target.mAttachmentsContainer = null;
    target.mAttachmentsImage = null;

    // Each anonymous listener refers to the target, so leaving it set would keep the target
    // reachable from the views.
    view7f0a0106.setOnClickListener(null);
    view7f0a0106 = null;
    view7f0a0415.setOnClickListener(null);
    view7f0a0415 = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
    view7f0a043b.setOnClickListener(null);
    view7f0a043b = null;
    view7f0a043f.setOnClickListener(null);
    view7f0a043f = null;
    view7f0a0439.setOnClickListener(null);
    view7f0a0439 = null;
  }
}
