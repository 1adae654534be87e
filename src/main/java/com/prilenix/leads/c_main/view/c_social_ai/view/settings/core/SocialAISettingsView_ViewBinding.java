/*
 * Looks up the settings screen's widgets in an inflated layout, stores them in the
 * SocialAISettingsView's fields and sends clicks on nine of them to the view's single onClick
 * method. The constructor does all the binding at once and fails fast if a required widget id is
 * absent or has the wrong type. unbind later reverses this: it nulls the widget fields and
 * detaches every listener the constructor attached. Clickable views are kept in their own fields
 * only so unbind can reach them, and a binding object can be unbound only once.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings.core;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.prilenix.leads.R;

public final class SocialAISettingsView_ViewBinding implements Unbinder {
  /**
   * unbind nulls this field, and it serves as the marker that the bindings are still live.
   */
  private SocialAISettingsView target;

  /**
   * Holds the use-profile switch as a plain View. This field and the next eight View fields each
   * keep one view that received a click listener, so unbind can clear it.
   */
  private View view7f0a0831;

  private View view7f0a0833;

  private View view7f0a0995;

  private View view7f0a00f7;

  private View view7f0a0690;

  private View view7f0a0215;

  private View view7f0a01c3;

  private View view7f0a023b;

  private View view7f0a01fd;

  public SocialAISettingsView_ViewBinding(SocialAISettingsView target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an IllegalStateException naming the field when the id is
    // missing from source. A layout change that drops one of these ids therefore breaks binding at
    // construction rather than later.
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // Clickable views are found once as a plain View and then cast for the typed field. The same
    // object gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.sc_useProfile, "field 'mUseProfileSwitch' and method 'onClick'");
    target.mUseProfileSwitch = Utils.castView(view, R.id.sc_useProfile, "field 'mUseProfileSwitch'", SwitchCompat.class);
    view7f0a0831 = view;
    // The debouncing listener suppresses a repeat click that arrives in quick succession, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick with the clicked view, so onClick has to tell
        // the sources apart from the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_useWriting, "field 'mUseWritingSwitch' and method 'onClick'");
    target.mUseWritingSwitch = Utils.castView(view, R.id.sc_useWriting, "field 'mUseWritingSwitch'", SwitchCompat.class);
    view7f0a0833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionObjective = Utils.findRequiredViewAsType(source, R.id.iv_objective, "field 'mActionObjective'", ImageView.class);
    target.mActionProfile = Utils.findRequiredViewAsType(source, R.id.iv_businessProfile, "field 'mActionProfile'", ImageView.class);
    target.mActionTone = Utils.findRequiredViewAsType(source, R.id.iv_tone, "field 'mActionTone'", ImageView.class);
    target.mActionLanguage = Utils.findRequiredViewAsType(source, R.id.iv_language, "field 'mActionLanguage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_clearBtn, "field 'mClear' and method 'onClick'");
    target.mClear = Utils.castView(view, R.id.tv_clearBtn, "field 'mClear'", CheckedTextView.class);
    view7f0a0995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_applySettings, "field 'mApplySettings' and method 'onClick'");
    target.mApplySettings = Utils.castView(view, R.id.btn_applySettings, "field 'mApplySettings'", MaterialButton.class);
    view7f0a00f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mObjectiveValue = Utils.findRequiredViewAsType(source, R.id.tv_descriptionObjective, "field 'mObjectiveValue'", TextView.class);
    target.mProfileValue = Utils.findRequiredViewAsType(source, R.id.tv_descriptionBusinessProfile, "field 'mProfileValue'", TextView.class);
    target.mToneValue = Utils.findRequiredViewAsType(source, R.id.tv_descriptionTone, "field 'mToneValue'", TextView.class);
    target.mLanguageValue = Utils.findRequiredViewAsType(source, R.id.tv_descriptionLanguage, "field 'mLanguageValue'", TextView.class);
    // The home row and the four containers are click targets only and get no field in the target;
    // only their listener is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_objectiveContainer, "method 'onClick'");
    view7f0a0215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_businessProfileContainer, "method 'onClick'");
    view7f0a01c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_toneContainer, "method 'onClick'");
    view7f0a023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_languageContainer, "method 'onClick'");
    view7f0a01fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SocialAISettingsView target = this.target;
    // A second unbind throws here because the first one set target to null. Clearing it before the
    // field resets keeps the guard in force even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the target's references to the layout's widgets; any later read of these fields
    // returns null.
    target.mHome = null;
    target.mTitle = null;
    target.mProgressBar = null;
    target.mUseProfileSwitch = null;
    target.mUseWritingSwitch = null;
    target.mActionObjective = null;
    target.mActionProfile = null;
    target.mActionTone = null;
    target.mActionLanguage = null;
    target.mClear = null;
    target.mApplySettings = null;
    target.mObjectiveValue = null;
    target.mProfileValue = null;
    target.mToneValue = null;
    target.mLanguageValue = null;

    // Each listener is set to null before its reference is dropped, so the widget no longer holds
    // an anonymous listener that points back to target.
    view7f0a0831.setOnClickListener(null);
    view7f0a0831 = null;
    view7f0a0833.setOnClickListener(null);
    view7f0a0833 = null;
    view7f0a0995.setOnClickListener(null);
    view7f0a0995 = null;
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
    view7f0a0215.setOnClickListener(null);
    view7f0a0215 = null;
    view7f0a01c3.setOnClickListener(null);
    view7f0a01c3 = null;
    view7f0a023b.setOnClickListener(null);
    view7f0a023b = null;
    view7f0a01fd.setOnClickListener(null);
    view7f0a01fd = null;
  }
}
