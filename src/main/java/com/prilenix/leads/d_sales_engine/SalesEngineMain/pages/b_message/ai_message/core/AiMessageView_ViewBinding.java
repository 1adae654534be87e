/*
 * Connects an AiMessageView to the widgets under a given root view and later disconnects them. The
 * constructor looks up each widget by resource id, casts it to the field's type and stores it on
 * the target. Nine of those widgets also get a click listener that forwards to target.onClick, and
 * those nine are kept in this object's own fields. unbind reverses both steps exactly once: it
 * clears the target's widget fields and then detaches the nine listeners.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

/**
 * Holds the target only until unbind, which sets it to null and so marks the binding as cleared.
 */
public final class AiMessageView_ViewBinding implements Unbinder {
  private AiMessageView target;

  /**
   * Each of the nine View fields below holds one clickable widget so that unbind can later detach
   * its listener. They are set in the constructor and read only by unbind.
   */
  private View view7f0a059e;

  private View view7f0a0a88;

  private View view7f0a0a6f;

  private View view7f0a0b29;

  private View view7f0a0a3d;

  private View view7f0a0b36;

  private View view7f0a0960;

  private View view7f0a0198;

  private View view7f0a0080;

  /**
   * Throws if any listed id is missing under source, or if the found view is not of the requested
   * class, which leaves the target only partly filled. The string argument names the field in that
   * error message.
   */
  public AiMessageView_ViewBinding(final AiMessageView target, View source) {
    this.target = target;

    // Reused for each clickable widget: the view is found once, cast into the target field, then
    // saved and given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call and is used for widgets that
    // need no listener.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners call the same target.onClick with the clicked view, so that method
        // has to tell the sources apart, for example by the view's id.
        target.onClick(clicked);
      }
    });
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_referScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mProfileTitle = Utils.findRequiredViewAsType(source, R.id.tv_profileTitle, "field 'mProfileTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_profileDescription, "field 'mProfileDescription' and method 'onClick'");
    target.mProfileDescription = Utils.castView(view, R.id.tv_profileDescription, "field 'mProfileDescription'", TextView.class);
    view7f0a0a88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mObjectiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_objectiveTitle, "field 'mObjectiveTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_objectiveDescription, "field 'mObjectiveDescription' and method 'onClick'");
    target.mObjectiveDescription = Utils.castView(view, R.id.tv_objectiveDescription, "field 'mObjectiveDescription'", TextView.class);
    view7f0a0a6f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mToneTitle = Utils.findRequiredViewAsType(source, R.id.tv_toneTitle, "field 'mToneTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toneDescription, "field 'mToneDescription' and method 'onClick'");
    target.mToneDescription = Utils.castView(view, R.id.tv_toneDescription, "field 'mToneDescription'", TextView.class);
    view7f0a0b29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLanguageTitle = Utils.findRequiredViewAsType(source, R.id.tv_languageTitle, "field 'mLanguageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_languageDescription, "field 'mLanguageDescription' and method 'onClick'");
    target.mLanguageDescription = Utils.castView(view, R.id.tv_languageDescription, "field 'mLanguageDescription'", TextView.class);
    view7f0a0a3d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mInstructionsTitle = Utils.findRequiredViewAsType(source, R.id.tv_instructionsTitle, "field 'mInstructionsTitle'", TextView.class);
    // The instructions editor is bound without a listener, so no View field keeps it and unbind
    // only nulls the target's field.
    target.mInstructionsEditor = Utils.findRequiredViewAsType(source, R.id.et_instructionsDescription, "field 'mInstructionsEditor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_useMergeTage, "field 'mUseMergeTage' and method 'onClick'");
    target.mUseMergeTage = Utils.castView(view, R.id.tv_useMergeTage, "field 'mUseMergeTage'", TextView.class);
    view7f0a0b36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addAttachments, "field 'mAddAttachments' and method 'onClick'");
    target.mAddAttachments = Utils.castView(view, R.id.tv_addAttachments, "field 'mAddAttachments'", TextView.class);
    view7f0a0960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The personality checkbox gets a click listener rather than a checked-change listener, so
    // onClick runs on a user click after the box has already toggled.
    view = Utils.findRequiredView(source, R.id.chb_personality, "field 'mPersonality' and method 'onClick'");
    target.mPersonality = Utils.castView(view, R.id.chb_personality, "field 'mPersonality'", AppCompatCheckBox.class);
    view7f0a0198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ai_generateMessageAction, "field 'mGenerateMessageAction' and method 'onClick'");
    target.mGenerateMessageAction = Utils.castView(view, R.id.ai_generateMessageAction, "field 'mGenerateMessageAction'", TextView.class);
    view7f0a0080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These nine indicator fields are plain View references with no cast, so any widget type under
    // these ids is accepted.
    target.mProfileEnabled = Utils.findRequiredView(source, R.id.v_profileEnabled, "field 'mProfileEnabled'");
    target.mObjEnabled = Utils.findRequiredView(source, R.id.v_objEnabled, "field 'mObjEnabled'");
    target.mToneEnabled = Utils.findRequiredView(source, R.id.v_toneEnabled, "field 'mToneEnabled'");
    target.mLangEnabled = Utils.findRequiredView(source, R.id.v_langEnabled, "field 'mLangEnabled'");
    target.mIntroEnabled = Utils.findRequiredView(source, R.id.v_introEnabled, "field 'mIntroEnabled'");
    target.mMergeTageEnabled = Utils.findRequiredView(source, R.id.v_mergeTageEnabled, "field 'mMergeTageEnabled'");
    target.mAddAttachmentsEnabled = Utils.findRequiredView(source, R.id.v_addAttachmentsEnabled, "field 'mAddAttachmentsEnabled'");
    target.mPersonalityEnabled = Utils.findRequiredView(source, R.id.v_personalityEnabled, "field 'mPersonalityEnabled'");
    target.mPanelEnabled = Utils.findRequiredView(source, R.id.v_panelEnabled, "field 'mPanelEnabled'");
  }

  /**
   * May be called at most once per binding. The first call nulls target, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    AiMessageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeat call fail at the check above instead of
    // dereferencing view fields that were already nulled.
    this.target = null;

    // Nulling every bound field lets the target drop its references to the old layout's widgets.
    target.mActionBar = null;
    target.mHome = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mProgressBar = null;
    target.mNestedScrollView = null;
    target.mProfileTitle = null;
    target.mProfileDescription = null;
    target.mObjectiveTitle = null;
    target.mObjectiveDescription = null;
    target.mToneTitle = null;
    target.mToneDescription = null;
    target.mLanguageTitle = null;
    target.mLanguageDescription = null;
    target.mInstructionsTitle = null;
    target.mInstructionsEditor = null;
    target.mUseMergeTage = null;
    target.mAddAttachments = null;
    target.mPersonality = null;
    target.mGenerateMessageAction = null;
    target.mProfileEnabled = null;
    target.mObjEnabled = null;
    target.mToneEnabled = null;
    target.mLangEnabled = null;
    target.mIntroEnabled = null;
    target.mMergeTageEnabled = null;
    target.mAddAttachmentsEnabled = null;
    target.mPersonalityEnabled = null;
    target.mPanelEnabled = null;

    // Each listener is an anonymous class that captures target, so removing it from its widget
    // stops the view tree from keeping target reachable. The saved view reference is then released
    // too.
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    view7f0a0a88.setOnClickListener(null);
    view7f0a0a88 = null;
    view7f0a0a6f.setOnClickListener(null);
    view7f0a0a6f = null;
    view7f0a0b29.setOnClickListener(null);
    view7f0a0b29 = null;
    view7f0a0a3d.setOnClickListener(null);
    view7f0a0a3d = null;
    view7f0a0b36.setOnClickListener(null);
    view7f0a0b36 = null;
    view7f0a0960.setOnClickListener(null);
    view7f0a0960 = null;
    view7f0a0198.setOnClickListener(null);
    view7f0a0198 = null;
    view7f0a0080.setOnClickListener(null);
    view7f0a0080 = null;
  }
}
