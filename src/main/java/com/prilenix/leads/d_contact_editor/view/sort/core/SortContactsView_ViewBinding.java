/*
 * Binds the sort screen's widgets to SortContactsView. The constructor looks up each id in the
 * source view, casts it to the field's declared type and assigns it. It then attaches a click
 * listener to ten of them, each of which forwards the tap to the single target.onClick. unbind
 * undoes this once, clearing the fields and removing the listeners. A second call to unbind
 * throws.
 */
package com.prilenix.leads.d_contact_editor.view.sort.core;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.prilenix.leads.R;

public final class SortContactsView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the binding as already cleared.
   */
  private SortContactsView target;

  /**
   * The view7f0a... fields keep raw references to each clickable view only so that unbind can
   * later remove its listener. This includes the ll_home view, which has no field on the target.
   */
  private View view7f0a0995;

  private View view7f0a00f6;

  private View view7f0a00fc;

  private View view7f0a0ad6;

  private View view7f0a09e8;

  private View view7f0a02c2;

  private View view7f0a02fa;

  private View view7f0a02ce;

  private View view7f0a02d0;

  private View view7f0a0690;

  public SortContactsView_ViewBinding(final SortContactsView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the field description, if the
    // id is missing from source or the view is not an AppCompatImageView. A layout change
    // therefore fails at bind time rather than as a later null.
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mTitle'", TextView.class);
    // The view is looked up untyped first so that one lookup serves both the typed field and the
    // click listener. castView then checks that the view really is a CheckedTextView.
    view = Utils.findRequiredView(source, R.id.tv_clearBtn, "field 'mClear' and method 'onClick'");
    target.mClear = Utils.castView(view, R.id.tv_clearBtn, "field 'mClear'", CheckedTextView.class);
    view7f0a0995 = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one, so a rapid
    // double tap does not call onClick twice. Every listener passes on only the clicked View,
    // which is all onClick has to tell the ten buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_applyFilters, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.btn_applyFilters, "field 'mSave'", MaterialButton.class);
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contactList, "field 'mBtnContactList' and method 'onClick'");
    target.mBtnContactList = Utils.castView(view, R.id.btn_contactList, "field 'mBtnContactList'", Button.class);
    view7f0a00fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startDate, "field 'mStartDate' and method 'onClick'");
    target.mStartDate = Utils.castView(view, R.id.tv_startDate, "field 'mStartDate'", TextView.class);
    view7f0a0ad6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endDate, "field 'mEndDate' and method 'onClick'");
    target.mEndDate = Utils.castView(view, R.id.tv_endDate, "field 'mEndDate'", TextView.class);
    view7f0a09e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_az, "field 'mSortA_Z' and method 'onClick'");
    target.mSortA_Z = Utils.castView(view, R.id.ctv_az, "field 'mSortA_Z'", CheckedTextView.class);
    view7f0a02c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_za, "field 'mSortZ_A' and method 'onClick'");
    target.mSortZ_A = Utils.castView(view, R.id.ctv_za, "field 'mSortZ_A'", CheckedTextView.class);
    view7f0a02fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_new, "field 'mSortNew' and method 'onClick'");
    target.mSortNew = Utils.castView(view, R.id.ctv_new, "field 'mSortNew'", CheckedTextView.class);
    view7f0a02ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_old, "field 'mSortOld' and method 'onClick'");
    target.mSortOld = Utils.castView(view, R.id.ctv_old, "field 'mSortOld'", CheckedTextView.class);
    view7f0a02d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_home is looked up only for its click handler and no target field is assigned, so
    // afterwards the view is reachable only through view7f0a0690.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SortContactsView target = this.target;
    // A second unbind fails fast here instead of dereferencing a null target later in the method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the binding counts as cleared even if a later
    // step throws.
    this.target = null;

    // Nulling the fields lets the target drop its widget references. mHome and mTitle never got
    // listeners, so they are only nulled.
    target.mHome = null;
    target.mTitle = null;
    target.mClear = null;
    target.mSave = null;
    target.mBtnContactList = null;
    target.mStartDate = null;
    target.mEndDate = null;
    target.mSortA_Z = null;
    target.mSortZ_A = null;
    target.mSortNew = null;
    target.mSortOld = null;

    // Each anonymous listener captured target. While a listener stays set, its view keeps the
    // SortContactsView reachable and could still deliver clicks to it after unbinding.
    view7f0a0995.setOnClickListener(null);
    view7f0a0995 = null;
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
    view7f0a00fc.setOnClickListener(null);
    view7f0a00fc = null;
    view7f0a0ad6.setOnClickListener(null);
    view7f0a0ad6 = null;
    view7f0a09e8.setOnClickListener(null);
    view7f0a09e8 = null;
    view7f0a02c2.setOnClickListener(null);
    view7f0a02c2 = null;
    view7f0a02fa.setOnClickListener(null);
    view7f0a02fa = null;
    view7f0a02ce.setOnClickListener(null);
    view7f0a02ce = null;
    view7f0a02d0.setOnClickListener(null);
    view7f0a02d0 = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
  }
}
