/*
 * Connects SocialAIPagerView's widget fields to views found under a layout root and sends clicks
 * from three views to target.onClick. The constructor looks up each id under source and fails if a
 * required view is missing or has the wrong type, so the layout must contain all of them. unbind
 * reverses this by clearing the widget fields and click listeners. It may run only once after
 * construction; a second call throws because target is already null.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.core;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

public final class SocialAIPagerView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the "already unbound" flag.
   */
  private SocialAIPagerView target;

  /**
   * This field and the next two keep the clickable views so unbind can detach their listeners
   * after the target's widget fields are cleared.
   */
  private View view7f0a0106;

  private View view7f0a0690;

  private View view7f0a00fa;

  @UiThread
  public SocialAIPagerView_ViewBinding(final SocialAIPagerView target, View source) {
    this.target = target;

    View view;
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mCollapsingToolbarTabsLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_tabs, "field 'mCollapsingToolbarTabsLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mMainSocialTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_ContactsTabLayout, "field 'mMainSocialTabLayout'", TabLayout.class);
    target.mContactsViewPager = Utils.findRequiredViewAsType(source, R.id.contacts_viewpager, "field 'mContactsViewPager'", ViewPager2.class);
    // The post button is the only clickable view that is both stored on the target as mPost and
    // given a click handler; the two later views get a handler only.
    view = Utils.findRequiredView(source, R.id.btn_post, "field 'mPost' and method 'onClick'");
    target.mPost = Utils.castView(view, R.id.btn_post, "field 'mPost'", MaterialButton.class);
    view7f0a0106 = view;
    // The debouncing listener drops a rapid second click, so a double tap does not run onClick
    // twice. The anonymous listener captures target, so it keeps the target reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_home has no field on the target; it is looked up only to route its clicks to onClick,
    // which must tell views apart by id.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_compliance, "method 'onClick'");
    view7f0a00fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialAIPagerView target = this.target;
    // Reading target into a local and nulling the field before clearing anything makes a repeated
    // unbind fail here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mHome = null;
    target.mCollapsingToolbarTabsLayout = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.mMainSocialTabLayout = null;
    target.mContactsViewPager = null;
    target.mPost = null;

    // Removing each listener drops the view's reference to the captured target before the view
    // field itself is nulled.
    view7f0a0106.setOnClickListener(null);
    view7f0a0106 = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
  }
}
