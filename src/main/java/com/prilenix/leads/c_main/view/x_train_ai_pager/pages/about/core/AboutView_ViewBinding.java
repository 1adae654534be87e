/*
 * Connects an AboutView to its inflated layout. The constructor looks up the progress bar, scroll
 * containers, flexbox, save button and text fields by resource id, writes them into the target's
 * fields, and sends clicks on the save button and the add-velcro label to target.onClick. unbind
 * undoes this by clearing the fields and listeners, and it works only once per binding.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.prilenix.leads.R;

import kom.raw.base_app.view.custom.MaxHeightScrollView;

public final class AboutView_ViewBinding implements Unbinder {
  private AboutView target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled. The add-velcro label has no target field at all.
   */
  private View mSaveView;

  private View mAddVelcroView;

  public AboutView_ViewBinding(AboutView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from source or the view
    // has another type. A layout change therefore fails at bind time.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.fl_velcros, "field 'mFlexboxLayout'", FlexboxLayout.class);
    target.mMaxHeightScrollView = Utils.findRequiredViewAsType(source, R.id.mhsv_velcroContainer, "field 'mMaxHeightScrollView'", MaxHeightScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.btn_action, "field 'mSave'", MaterialButton.class);
    mSaveView = view;
    // The debouncing listener filters rapid repeat taps. Both clickable views share
    // target.onClick, which receives the clicked view and can tell btn_action from tv_add_velcro
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.et_fName, "field 'mFirstName'", EditText.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.et_lName, "field 'mLastName'", EditText.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.et_nName, "field 'mNickName'", EditText.class);
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.et_jTitle, "field 'mJobTitle'", EditText.class);
    target.mRole = Utils.findRequiredViewAsType(source, R.id.et_role, "field 'mRole'", EditText.class);
    target.mFamily = Utils.findRequiredViewAsType(source, R.id.et_family, "field 'mFamily'", EditText.class);
    target.mCulture = Utils.findRequiredViewAsType(source, R.id.et_culture, "field 'mCulture'", EditText.class);
    target.mEvents = Utils.findRequiredViewAsType(source, R.id.et_events, "field 'mEvents'", EditText.class);
    target.mAddVelcroTexts = Utils.findRequiredViewAsType(source, R.id.et_add_velcro, "field 'mAddVelcroTexts'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_velcro, "method 'onClick'");
    mAddVelcroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutView target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mNestedScrollView = null;
    target.mFlexboxLayout = null;
    target.mMaxHeightScrollView = null;
    target.mSave = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mNickName = null;
    target.mJobTitle = null;
    target.mRole = null;
    target.mFamily = null;
    target.mCulture = null;
    target.mEvents = null;
    target.mAddVelcroTexts = null;

    // The listeners capture target, so removing them stops the views from keeping the target
    // reachable after unbinding.
    mSaveView.setOnClickListener(null);
    mSaveView = null;
    mAddVelcroView.setOnClickListener(null);
    mAddVelcroView = null;
  }
}
