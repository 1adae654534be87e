/*
 * Wires a SalesAIFragmentView to its inflated layout. The constructor looks up each required view
 * under the given root, casts it to its field's type, stores it on the target, and attaches click
 * listeners that all forward to the target's single onClick method. Clicked views are also kept in
 * this binder's own fields so unbind can later detach their listeners. The target's fields are
 * valid only between construction and unbind, which clears every bound field and every listener
 * and may run only once.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.core;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.prilenix.leads.R;

public final class SalesAIFragmentView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which also marks this binder as spent so that a second unbind call
   * is rejected.
   */
  private SalesAIFragmentView target;

  /**
   * References to the eight clickable views, kept only so unbind can remove their listeners. The
   * views under fl_messageLibrary, llc_postSettingsAction, tv_videoDescriptionClear and
   * tv_aboutDescriptionClear have no field on the target and are reachable only here.
   */
  private View view7f0a059e;

  private View view7f0a021f;

  private View view7f0a0100;

  private View view7f0a0415;

  private View view7f0a043b;

  private View view7f0a06d6;

  private View view7f0a0b46;

  private View view7f0a0943;

  public SalesAIFragmentView_ViewBinding(final SalesAIFragmentView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description string, if the id is not found under source.
    // A layout missing any of these ids therefore fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    // castView checks that the view has the requested type. The same View object is then kept in
    // view7f0a059e for unbind.
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself
    // on the main thread, so a quick double tap reaches onClick once. The anonymous listener
    // captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view unchanged, so onClick has to tell the eight
        // sources apart, for example by the view's id.
        target.onClick(v);
      }
    });
    // The views bound from here through mMerge are fields only, with no listener attached, so
    // unbind just nulls them.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mVideoDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.cl_videoDescription, "field 'mVideoDescriptionContainer'", ConstraintLayout.class);
    target.mVideoTextView = Utils.findRequiredViewAsType(source, R.id.tv_videoDescription, "field 'mVideoTextView'", TextView.class);
    target.mVideoEditText = Utils.findRequiredViewAsType(source, R.id.et_video, "field 'mVideoEditText'", EditText.class);
    target.mAboutDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.cl_aboutDescription, "field 'mAboutDescriptionContainer'", ConstraintLayout.class);
    target.mAboutTextView = Utils.findRequiredViewAsType(source, R.id.tv_aboutDescription, "field 'mAboutTextView'", TextView.class);
    target.mAboutEditText = Utils.findRequiredViewAsType(source, R.id.et_about, "field 'mAboutEditText'", EditText.class);
    target.mUseProfileContainer = Utils.findRequiredViewAsType(source, R.id.cl_uyaip_container, "field 'mUseProfileContainer'", ConstraintLayout.class);
    target.mUseWritingContainer = Utils.findRequiredViewAsType(source, R.id.cl_uyaiws_container, "field 'mUseWritingContainer'", ConstraintLayout.class);
    target.mUseContactPersonalityContainer = Utils.findRequiredViewAsType(source, R.id.cl_uyaicp_container, "field 'mUseContactPersonalityContainer'", ConstraintLayout.class);
    target.mObjectiveContainer = Utils.findRequiredViewAsType(source, R.id.cl_objective_container, "field 'mObjectiveContainer'", ConstraintLayout.class);
    target.mProfileContainer = Utils.findRequiredViewAsType(source, R.id.cl_profile_container, "field 'mProfileContainer'", ConstraintLayout.class);
    target.mToneContainer = Utils.findRequiredViewAsType(source, R.id.cl_tone_container, "field 'mToneContainer'", ConstraintLayout.class);
    target.mLanguageContainer = Utils.findRequiredViewAsType(source, R.id.cl_language_container, "field 'mLanguageContainer'", ConstraintLayout.class);
    target.mMergeContainer = Utils.findRequiredViewAsType(source, R.id.cl_merge_container, "field 'mMergeContainer'", ConstraintLayout.class);
    target.mObjective = Utils.findRequiredViewAsType(source, R.id.tv_objective, "field 'mObjective'", TextView.class);
    target.mProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'mProfile'", TextView.class);
    target.mTone = Utils.findRequiredViewAsType(source, R.id.tv_tone, "field 'mTone'", TextView.class);
    target.mLang = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mLang'", TextView.class);
    target.mMerge = Utils.findRequiredViewAsType(source, R.id.tv_merge, "field 'mMerge'", TextView.class);
    // Like iv_home, this view is both a target field and a click source, and it is stored again in
    // view7f0a021f.
    view = Utils.findRequiredView(source, R.id.cl_postSettingsAction, "field 'mShowSettings' and method 'onClick'");
    target.mShowSettings = Utils.castView(view, R.id.cl_postSettingsAction, "field 'mShowSettings'", TextView.class);
    view7f0a021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_generate, "field 'mGenerate' and method 'onClick'");
    target.mGenerate = Utils.castView(view, R.id.btn_generate, "field 'mGenerate'", MaterialButton.class);
    view7f0a0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_attachments, "field 'mAttachmentsContainer' and method 'onClick'");
    target.mAttachmentsContainer = Utils.castView(view, R.id.fl_attachments, "field 'mAttachmentsContainer'", FrameLayout.class);
    view7f0a0415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAttachmentsImage = Utils.findRequiredViewAsType(source, R.id.iv_attachments, "field 'mAttachmentsImage'", ImageView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // From here on, views are bound for clicks only: the description string names just the method,
    // and the view is held solely in this binder's field.
    view = Utils.findRequiredView(source, R.id.fl_messageLibrary, "method 'onClick'");
    view7f0a043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llc_postSettingsAction, "method 'onClick'");
    view7f0a06d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_videoDescriptionClear, "method 'onClick'");
    view7f0a0b46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutDescriptionClear, "method 'onClick'");
    view7f0a0943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * May be called at most once; a second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  public void unbind() {
    SalesAIFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so if a later step throws, a retry is
    // rejected instead of running again on a half-cleared target.
    this.target = null;

    // All 30 view fields set by the constructor are nulled here, so any code on the target that
    // runs after unbind sees null views.
    target.mHome = null;
    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mVideoDescriptionContainer = null;
    target.mVideoTextView = null;
    target.mVideoEditText = null;
    target.mAboutDescriptionContainer = null;
    target.mAboutTextView = null;
    target.mAboutEditText = null;
    target.mUseProfileContainer = null;
    target.mUseWritingContainer = null;
    target.mUseContactPersonalityContainer = null;
    target.mObjectiveContainer = null;
    target.mProfileContainer = null;
    target.mToneContainer = null;
    target.mLanguageContainer = null;
    target.mMergeContainer = null;
    target.mObjective = null;
    target.mProfile = null;
    target.mTone = null;
    target.mLang = null;
    target.mMerge = null;
    target.mShowSettings = null;
    target.mGenerate = null;
    target.mAttachmentsContainer = null;
    target.mAttachmentsImage = null;
    target.mNestedScrollView = null;

    // Removing each listener breaks the link from the view to the captured target, so a view that
    // outlives this binding no longer keeps the target reachable. The binder's own reference is
    // then released as well.
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    view7f0a021f.setOnClickListener(null);
    view7f0a021f = null;
    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a0415.setOnClickListener(null);
    view7f0a0415 = null;
    view7f0a043b.setOnClickListener(null);
    view7f0a043b = null;
    view7f0a06d6.setOnClickListener(null);
    view7f0a06d6 = null;
    view7f0a0b46.setOnClickListener(null);
    view7f0a0b46 = null;
    view7f0a0943.setOnClickListener(null);
    view7f0a0943 = null;
  }
}
