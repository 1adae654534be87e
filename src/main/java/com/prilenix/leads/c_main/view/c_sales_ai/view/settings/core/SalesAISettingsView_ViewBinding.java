/*
 * Connects a SalesAISettingsView to an inflated layout. The constructor looks up each required
 * child of the source view by id and stores it in the target's fields. It also sends clicks from
 * eleven views to the target's single onClick method through debouncing listeners. Those eleven
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * later. unbind may run only once after construction: it nulls the target's fields, clears every
 * listener and drops the kept views, and a second call throws.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.prilenix.leads.R;

public final class SalesAISettingsView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private SalesAISettingsView target;

  /**
   * The view fields hold each clickable view only so unbind can call setOnClickListener(null) on
   * it. Four of these views (home, tone, language and merge containers) have no field on the
   * target, so these fields are the only references to them.
   */
  private View view7f0a0995;

  private View view7f0a023b;

  private View view7f0a0831;

  private View view7f0a0833;

  private View view7f0a082f;

  private View view7f0a0215;

  private View view7f0a00f7;

  private View view7f0a01fd;

  private View view7f0a01c3;

  private View view7f0a0690;

  private View view7f0a0207;

  /**
   * source must contain every id used here. findRequiredView and findRequiredViewAsType throw if
   * an id is missing, and castView throws if a view has another type. The quoted text names the
   * field or method for that error message. The local view variable is reused for each clickable
   * lookup.
   */
  public SalesAISettingsView_ViewBinding(SalesAISettingsView target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    // A clickable view that also has a field is looked up once and cast to the field's type with
    // castView. That same View is stored on the target, kept here for unbind, and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_clearBtn, "field 'mClear' and method 'onClick'");
    target.mClear = Utils.castView(view, R.id.tv_clearBtn, "field 'mClear'", CheckedTextView.class);
    view7f0a0995 = view;
    // DebouncingOnClickListener ignores further clicks after a handled one until its reset, posted
    // to the main thread, has run. Two quick taps therefore produce one onClick. Every listener
    // passes the clicked view v to the same onClick, so the target must tell the views apart, for
    // example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_applySettings, "field 'mApplySettings' and method 'onClick'");
    target.mApplySettings = Utils.castView(view, R.id.btn_applySettings, "field 'mApplySettings'", MaterialButton.class);
    view7f0a00f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Switches are bound for clicks, not checked-change events. A CompoundButton toggles itself
    // before calling its click listener, so onClick already sees the new checked state.
    view = Utils.findRequiredView(source, R.id.sc_useProfile, "field 'mUseProfileSwitch' and method 'onClick'");
    target.mUseProfileSwitch = Utils.castView(view, R.id.sc_useProfile, "field 'mUseProfileSwitch'", SwitchCompat.class);
    view7f0a0831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title and description texts of each switch row are plain fields with no listener. Only
    // the switch itself reacts to clicks.
    target.mUseProfileTitle = Utils.findRequiredViewAsType(source, R.id.tv_useProfileTitle, "field 'mUseProfileTitle'", TextView.class);
    target.mUseProfileDescription = Utils.findRequiredViewAsType(source, R.id.tv_useProfileDescription, "field 'mUseProfileDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sc_useWriting, "field 'mUseWritingSwitch' and method 'onClick'");
    target.mUseWritingSwitch = Utils.castView(view, R.id.sc_useWriting, "field 'mUseWritingSwitch'", SwitchCompat.class);
    view7f0a0833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mUseWritingTitle = Utils.findRequiredViewAsType(source, R.id.tv_useWritingTitle, "field 'mUseWritingTitle'", TextView.class);
    target.mUseWritingDescription = Utils.findRequiredViewAsType(source, R.id.tv_useWritingDescription, "field 'mUseWritingDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sc_useContactPersonality, "field 'mUseContactPersonalitySwitch' and method 'onClick'");
    target.mUseContactPersonalitySwitch = Utils.castView(view, R.id.sc_useContactPersonality, "field 'mUseContactPersonalitySwitch'", SwitchCompat.class);
    view7f0a082f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContactPersonalityTitle = Utils.findRequiredViewAsType(source, R.id.tv_useContactPersonalityTitle, "field 'mContactPersonalityTitle'", TextView.class);
    target.mContactPersonalityDescription = Utils.findRequiredViewAsType(source, R.id.tv_useContactPersonalityDescription, "field 'mContactPersonalityDescription'", TextView.class);
    // The objective and business profile containers are stored on the target as ConstraintLayouts
    // and are also click targets. The icons and value texts bound after them get no listener.
    view = Utils.findRequiredView(source, R.id.cl_objectiveContainer, "field 'mContainerObjective' and method 'onClick'");
    target.mContainerObjective = Utils.castView(view, R.id.cl_objectiveContainer, "field 'mContainerObjective'", ConstraintLayout.class);
    view7f0a0215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mObjectiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleObjective, "field 'mObjectiveTitle'", TextView.class);
    target.mActionObjective = Utils.findRequiredViewAsType(source, R.id.iv_objective, "field 'mActionObjective'", ImageView.class);
    target.mObjectiveValue = Utils.findRequiredViewAsType(source, R.id.tv_descriptionObjective, "field 'mObjectiveValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_businessProfileContainer, "field 'mContainerBusinessProfile' and method 'onClick'");
    target.mContainerBusinessProfile = Utils.castView(view, R.id.cl_businessProfileContainer, "field 'mContainerBusinessProfile'", ConstraintLayout.class);
    view7f0a01c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mActionBusinessProfile = Utils.findRequiredViewAsType(source, R.id.iv_businessProfile, "field 'mActionBusinessProfile'", ImageView.class);
    target.mBusinessProfileValue = Utils.findRequiredViewAsType(source, R.id.tv_descriptionBusinessProfile, "field 'mBusinessProfileValue'", TextView.class);
    // For tone, language and merge, only the icon and value views are bound as fields here. Their
    // containers are bound further down as click targets only.
    target.mActionTone = Utils.findRequiredViewAsType(source, R.id.iv_tone, "field 'mActionTone'", ImageView.class);
    target.mToneValue = Utils.findRequiredViewAsType(source, R.id.tv_descriptionTone, "field 'mToneValue'", TextView.class);
    target.mActionLanguage = Utils.findRequiredViewAsType(source, R.id.iv_language, "field 'mActionLanguage'", ImageView.class);
    target.mLanguageValue = Utils.findRequiredViewAsType(source, R.id.tv_descriptionLanguage, "field 'mLanguageValue'", TextView.class);
    target.mActionMerge = Utils.findRequiredViewAsType(source, R.id.iv_merge, "field 'mActionMerge'", ImageView.class);
    target.mMergeValue = Utils.findRequiredViewAsType(source, R.id.tv_descriptionMerge, "field 'mMergeValue'", TextView.class);
    // This lookup and the next three use findRequiredView with no cast and no target field. A
    // missing id still throws, because these views must exist to receive clicks.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_toneContainer, "method 'onClick'");
    view7f0a023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_languageContainer, "method 'onClick'");
    view7f0a01fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_mergeContainer, "method 'onClick'");
    view7f0a0207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing this.target before any other work makes a second
    // unbind throw IllegalStateException instead of nulling the fields again.
    SalesAISettingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the target no longer holds the layout's views. Any target code that reads
    // these fields afterwards gets null, so view access must not outlive the binding.
    target.mTitle = null;
    target.mProgressBar = null;
    target.mHome = null;
    target.mClear = null;
    target.mApplySettings = null;
    target.mUseProfileSwitch = null;
    target.mUseProfileTitle = null;
    target.mUseProfileDescription = null;
    target.mUseWritingSwitch = null;
    target.mUseWritingTitle = null;
    target.mUseWritingDescription = null;
    target.mUseContactPersonalitySwitch = null;
    target.mContactPersonalityTitle = null;
    target.mContactPersonalityDescription = null;
    target.mContainerObjective = null;
    target.mObjectiveTitle = null;
    target.mActionObjective = null;
    target.mObjectiveValue = null;
    target.mContainerBusinessProfile = null;
    target.mActionBusinessProfile = null;
    target.mBusinessProfileValue = null;
    target.mActionTone = null;
    target.mToneValue = null;
    target.mActionLanguage = null;
    target.mLanguageValue = null;
    target.mActionMerge = null;
    target.mMergeValue = null;

    // Each listener is removed before its reference is dropped. Without this, a later click on
    // these views would still reach target.onClick after unbind.
    view7f0a0995.setOnClickListener(null);
    view7f0a0995 = null;
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
    view7f0a0831.setOnClickListener(null);
    view7f0a0831 = null;
    view7f0a0833.setOnClickListener(null);
    view7f0a0833 = null;
    view7f0a082f.setOnClickListener(null);
    view7f0a082f = null;
    view7f0a0215.setOnClickListener(null);
    view7f0a0215 = null;
    view7f0a01c3.setOnClickListener(null);
    view7f0a01c3 = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
    view7f0a023b.setOnClickListener(null);
    view7f0a023b = null;
    view7f0a01fd.setOnClickListener(null);
    view7f0a01fd = null;
    view7f0a0207.setOnClickListener(null);
    view7f0a0207 = null;
  }
}
