/*
 * Copies three views from a source layout into fields of a ContactEnhanceTutorialView and later
 * clears them. The constructor finds each view by id and type and stores it on the target. unbind
 * nulls the same three fields and drops the target, so it can succeed only once.
 */
package com.prilenix.leads._tutorial.contact.core;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import raw.kom.kom_tutorial_activity.RawPageIndicator;
import raw.kom.kom_tutorial_activity.SlowMotionNonSwipeableViewPager;

public final class ContactEnhanceTutorialView_ViewBinding implements Unbinder {
  private ContactEnhanceTutorialView target;

  public ContactEnhanceTutorialView_ViewBinding(ContactEnhanceTutorialView target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another type, so the layout must contain all three ids.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.extensiblePageIndicator = Utils.findRequiredViewAsType(source, R.id.rwpi_indicator, "field 'extensiblePageIndicator'", RawPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_slowPageng, "field 'mViewPager'", SlowMotionNonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    ContactEnhanceTutorialView target = this.target;
    // A second unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.extensiblePageIndicator = null;
    target.mViewPager = null;
  }
}
