/*
 * Finds the BrandView's widgets inside a source view by resource id, casts each to its expected
 * type and stores it in the matching field of the target. It also sends clicks on the action
 * button to target.onClick through a debouncing listener. unbind() undoes this: it nulls every
 * bound field and removes the click listener. unbind works only once per binding; a second call
 * throws IllegalStateException. It relies on target and view7f0a00f3 having been set by the
 * constructor.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.prilenix.leads.R;

public final class BrandView_ViewBinding implements Unbinder {
  private BrandView target;

  /**
   * Keeps the action button so that unbind can remove its click listener after target.mSave has
   * already been nulled.
   */
  private View view7f0a00f3;

  public BrandView_ViewBinding(final BrandView target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing from the layout or the view has
    // another type. So a layout lacking any of these ids makes construction fail.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'mNestedScrollView'", NestedScrollView.class);
    // The button is looked up once and then cast separately because the same view serves both the
    // mSave field and the click listener. The description string names both uses so an error
    // message can point at either.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.btn_action, "field 'mSave'", MaterialButton.class);
    view7f0a00f3 = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSlogan = Utils.findRequiredViewAsType(source, R.id.et_slogan, "field 'mSlogan'", EditText.class);
    target.mStory = Utils.findRequiredViewAsType(source, R.id.et_story, "field 'mStory'", EditText.class);
    target.mAnalysis = Utils.findRequiredViewAsType(source, R.id.et_analysis, "field 'mAnalysis'", EditText.class);
    target.mSloganCounter = Utils.findRequiredViewAsType(source, R.id.tv_sloganCounter, "field 'mSloganCounter'", TextView.class);
    target.mStoryCounter = Utils.findRequiredViewAsType(source, R.id.tv_storyCounter, "field 'mStoryCounter'", TextView.class);
    target.mAnalysisCounter = Utils.findRequiredViewAsType(source, R.id.tv_analysisCounter, "field 'mAnalysisCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandView target = this.target;
    // Nulling target just below makes this check a single-use guard: a second unbind finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mNestedScrollView = null;
    target.mSave = null;
    target.mSlogan = null;
    target.mStory = null;
    target.mAnalysis = null;
    target.mSloganCounter = null;
    target.mStoryCounter = null;
    target.mAnalysisCounter = null;

    // Removing the listener drops its reference to target, so the button no longer keeps the
    // BrandView reachable.
    view7f0a00f3.setOnClickListener(null);
    view7f0a00f3 = null;
  }
}
