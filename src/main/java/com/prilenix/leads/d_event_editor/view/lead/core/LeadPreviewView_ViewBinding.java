/*
 * Connects a LeadPreviewView to the widgets of an inflated layout and routes two clicks to its
 * onClick. The constructor finds each required widget by resource id inside source and stores it
 * in the target's field. It then attaches debounced click listeners to the home row and the
 * show-contact button, and keeps both views so unbind can detach them. unbind may run only once;
 * it nulls every field and listener so the view tree can be released.
 */
package com.prilenix.leads.d_event_editor.view.lead.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class LeadPreviewView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the binding has already been released.
   */
  private LeadPreviewView target;

  /**
   * Kept only so unbind can remove its click listener; btnShowContactView serves the same role.
   */
  private View llHomeView;

  private View btnShowContactView;

  public LeadPreviewView_ViewBinding(final LeadPreviewView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the widget has a different type; the
    // quoted field name appears in that error message.
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mHeaderLeadName = Utils.findRequiredViewAsType(source, R.id.tv_leadName, "field 'mHeaderLeadName'", TextView.class);
    target.mEmailContainer = Utils.findRequiredViewAsType(source, R.id.llc_emailContainer, "field 'mEmailContainer'", LinearLayoutCompat.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmail'", TextView.class);
    target.mPhoneContainer = Utils.findRequiredViewAsType(source, R.id.llc_phoneContainer, "field 'mPhoneContainer'", LinearLayoutCompat.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mFirstDivider = Utils.findRequiredView(source, R.id.first_divider, "field 'mFirstDivider'");
    target.mAgeContainer = Utils.findRequiredViewAsType(source, R.id.llc_ageContainer, "field 'mAgeContainer'", LinearLayoutCompat.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mAge'", TextView.class);
    target.mGenderContainer = Utils.findRequiredViewAsType(source, R.id.llc_genderContainer, "field 'mGenderContainer'", LinearLayoutCompat.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mGender'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocation'", TextView.class);
    target.mSecondDivider = Utils.findRequiredView(source, R.id.second_divider, "field 'mSecondDivider'");
    target.mEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mEducation'", TextView.class);
    target.mIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mIndustry'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompany'", TextView.class);
    target.mThirdDivider = Utils.findRequiredView(source, R.id.third_divider, "field 'mThirdDivider'");
    target.mInterestSkills = Utils.findRequiredViewAsType(source, R.id.tv_interest_skills, "field 'mInterestSkills'", TextView.class);
    target.mFourthDivider = Utils.findRequiredView(source, R.id.fourth_divider, "field 'mFourthDivider'");
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    llHomeView = view;
    // Both listeners forward to the same target.onClick, so the clicked view is the only way
    // onClick can tell a home tap from a show-contact tap; the debouncing listener drops a repeat
    // click that arrives too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view =Utils.findRequiredView(source, R.id.btn_showContact, "method 'onClick'");
    btnShowContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before anything else makes a second unbind throw
    // IllegalStateException instead of clearing the fields again.
    LeadPreviewView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mHome = null;
    target.mHeaderLeadName = null;
    target.mEmailContainer = null;
    target.mEmail = null;
    target.mPhoneContainer = null;
    target.mPhone = null;
    target.mFirstDivider = null;
    target.mAgeContainer = null;
    target.mAge = null;
    target.mGenderContainer = null;
    target.mGender = null;
    target.mLocation = null;
    target.mSecondDivider = null;
    target.mEducation = null;
    target.mIndustry = null;
    target.mCompany = null;
    target.mThirdDivider = null;
    target.mInterestSkills = null;
    target.mFourthDivider = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the view tree no
    // longer keeps the LeadPreviewView reachable.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    btnShowContactView.setOnClickListener(null);
    btnShowContactView = null;
  }
}
