/*
 * Binds WriteView's fields to the views inside a layout root and wires click handling for four of
 * them. The constructor looks up each view by id, stores it on the target and attaches a
 * debouncing listener. That listener forwards clicks to the target's single onClick, which must
 * tell the views apart by the clicked view. unbind reverses this by clearing every field and
 * listener, and it can run only once per binding.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.prilenix.leads.R;

import kom.raw.base_app.view.custom.MaxHeightScrollView;

@SuppressWarnings("ALL")
public final class WriteView_ViewBinding implements Unbinder {
  private WriteView target;

  /**
   * Holds the clickable views apart from the target's fields, so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View mSaveView;

  private View mWritingInstructionsView;

  private View mAddVelcroTextsView;

  private View mAddVelcroLabelView;

  public WriteView_ViewBinding(final WriteView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text only names the field in that error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.fl_velcros, "field 'mFlexboxLayout'", FlexboxLayout.class);
    target.mMaxHeightScrollView = Utils.findRequiredViewAsType(source, R.id.mhsv_velcroContainer, "field 'mMaxHeightScrollView'", MaxHeightScrollView.class);
    View view;
    // Looked up as a plain View first, so the same reference can both be cast into mSave and keep
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.btn_action, "field 'mSave'", MaterialButton.class);
    mSaveView = view;
    // DebouncingOnClickListener drops clicks that arrive before its debounce resets, which keeps a
    // quick double tap on save from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The two text fields also forward taps to onClick, so tapping into them is handled by the
    // same method as the buttons.
    view = Utils.findRequiredView(source, R.id.et_events, "field 'mWritingInstructions' and method 'onClick'");
    target.mWritingInstructions = Utils.castView(view, R.id.et_events, "field 'mWritingInstructions'", EditText.class);
    mWritingInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_add_velcro, "field 'mAddVelcroTexts' and method 'onClick'");
    target.mAddVelcroTexts = Utils.castView(view, R.id.et_add_velcro, "field 'mAddVelcroTexts'", EditText.class);
    mAddVelcroTextsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mSBHumor = Utils.findRequiredViewAsType(source, R.id.acsb_humor, "field 'mSBHumor'", AppCompatSeekBar.class);
    target.mSBEmojis = Utils.findRequiredViewAsType(source, R.id.acsb_emojis, "field 'mSBEmojis'", AppCompatSeekBar.class);
    target.mSBWriting = Utils.findRequiredViewAsType(source, R.id.acsb_writing, "field 'mSBWriting'", AppCompatSeekBar.class);
    target.mSBLength = Utils.findRequiredViewAsType(source, R.id.acsb_length, "field 'mSBLength'", AppCompatSeekBar.class);
    target.mSBDrama = Utils.findRequiredViewAsType(source, R.id.acsb_drama, "field 'mSBDrama'", AppCompatSeekBar.class);
    target.mSBTone = Utils.findRequiredViewAsType(source, R.id.acsb_tone, "field 'mSBTone'", AppCompatSeekBar.class);
    // This label gets a listener but no field on the target; only mAddVelcroLabelView keeps it, so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_add_velcro, "method 'onClick'");
    mAddVelcroLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WriteView target = this.target;
    // Because target is nulled right after this check, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mNestedScrollView = null;
    target.mFlexboxLayout = null;
    target.mMaxHeightScrollView = null;
    target.mSave = null;
    target.mWritingInstructions = null;
    target.mAddVelcroTexts = null;
    target.mSBHumor = null;
    target.mSBEmojis = null;
    target.mSBWriting = null;
    target.mSBLength = null;
    target.mSBDrama = null;
    target.mSBTone = null;

    // Detaching listeners drops the anonymous classes' reference to target, so these views no
    // longer keep the WriteView reachable.
    mSaveView.setOnClickListener(null);
    mSaveView = null;
    mWritingInstructionsView.setOnClickListener(null);
    mWritingInstructionsView = null;
    mAddVelcroTextsView.setOnClickListener(null);
    mAddVelcroTextsView = null;
    mAddVelcroLabelView.setOnClickListener(null);
    mAddVelcroLabelView = null;
  }
}
