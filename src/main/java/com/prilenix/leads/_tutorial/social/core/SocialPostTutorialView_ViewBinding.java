/*
 * Connects a SocialPostTutorialView to its inflated layout. The constructor finds a progress bar,
 * a page indicator, a view pager and three action buttons under source, stores them in the
 * target's fields, and routes clicks on all three buttons to the target's single onClick method.
 * unbind reverses this by clearing the fields and detaching the listeners, and it may run only
 * once per binding.
 */
package com.prilenix.leads._tutorial.social.core;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import raw.kom.kom_tutorial_activity.RawPageIndicator;
import raw.kom.kom_tutorial_activity.SlowMotionNonSwipeableViewPager;

public final class SocialPostTutorialView_ViewBinding implements Unbinder {
  private SocialPostTutorialView target;

  /**
   * The button views are kept here only so unbind can remove their click listeners after the
   * target's fields are cleared.
   */
  private View view7f0a0102;

  private View view7f0a00f8;

  private View view7f0a0108;

  public SocialPostTutorialView_ViewBinding(final SocialPostTutorialView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.extensiblePageIndicator = Utils.findRequiredViewAsType(source, R.id.rwpi_indicator, "field 'extensiblePageIndicator'", RawPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_slowPageng, "field 'mViewPager'", SlowMotionNonSwipeableViewPager.class);
    // One lookup serves both the field and the click listener, so the button is cast and stored
    // before the listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_leftAction, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_leftAction, "field 'mBtnLeft'", Button.class);
    view7f0a0102 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive too quickly after one another;
    // onClick receives the clicked view so it can tell the three buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_centerAction, "field 'mBtnCenter' and method 'onClick'");
    target.mBtnCenter = Utils.castView(view, R.id.btn_centerAction, "field 'mBtnCenter'", Button.class);
    view7f0a00f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rightAction, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_rightAction, "field 'mBtnRight'", Button.class);
    view7f0a0108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SocialPostTutorialView target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.extensiblePageIndicator = null;
    target.mViewPager = null;
    target.mBtnLeft = null;
    target.mBtnCenter = null;
    target.mBtnRight = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views
    // stop holding the unbound view object.
    view7f0a0102.setOnClickListener(null);
    view7f0a0102 = null;
    view7f0a00f8.setOnClickListener(null);
    view7f0a00f8 = null;
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
  }
}
