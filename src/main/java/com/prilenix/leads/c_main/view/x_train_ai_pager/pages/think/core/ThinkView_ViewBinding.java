/*
 * Finds the ThinkView's widgets in an inflated layout and stores each one in the matching field of
 * the target. It also routes clicks from the save button and three "add" views to target.onClick.
 * A lookup throws when an id is missing or has the wrong type, and the quoted description names
 * the field or method that failed. The four clickable views are kept so that unbind can detach
 * their listeners. unbind may run only once, and afterwards every bound field on the target is
 * null.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core;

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

public final class ThinkView_ViewBinding implements Unbinder {
  /**
   * Holds the bound ThinkView until unbind. Null afterwards, which is how a second unbind is
   * detected.
   */
  private ThinkView target;

  /**
   * Kept only so unbind can remove the listener set on this view. The three fields below serve the
   * same purpose for the add views.
   */
  private View saveView;

  private View addVelcroInterestView;

  private View addVelcroFiguresFiguresView;

  private View addVelcroFiguresBooksView;

  public ThinkView_ViewBinding(final ThinkView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.progress_bar is absent from source or is not a
    // ProgressBar, so the layout must define every id bound here.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'mNestedScrollView'", NestedScrollView.class);
    View view;
    // The save button is both stored in a field and wired to onClick. It is looked up once as a
    // plain View, then cast, and the same reference receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.btn_action, "field 'mSave'", MaterialButton.class);
    saveView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick, so ThinkView has to tell the sources
        // apart by the clicked view p0, for example by its id.
        target.onClick(p0);
      }
    });
    // Three parallel groups follow (Interest, FiguresFigures, FiguresBooks), each with a scroll
    // view, a flexbox, a max-height scroll view and an edit text. The scroll views are bound as
    // plain View with no cast, so any widget type is accepted.
    target.mScrollInterest = Utils.findRequiredView(source, R.id.v_scroll1, "field 'mScrollInterest'");
    target.mFlexboxLayoutInterest = Utils.findRequiredViewAsType(source, R.id.fl_velcros_interest, "field 'mFlexboxLayoutInterest'", FlexboxLayout.class);
    target.mMaxHeightScrollViewInterest = Utils.findRequiredViewAsType(source, R.id.mhsv_velcroContainer_interest, "field 'mMaxHeightScrollViewInterest'", MaxHeightScrollView.class);
    target.mAddVelcroTextsInterest = Utils.findRequiredViewAsType(source, R.id.et_add_velcro_interest, "field 'mAddVelcroTextsInterest'", EditText.class);
    target.mScrollFiguresFigures = Utils.findRequiredView(source, R.id.v_scroll2, "field 'mScrollFiguresFigures'");
    target.mFlexboxLayoutFiguresFigures = Utils.findRequiredViewAsType(source, R.id.fl_velcros_FiguresFigures, "field 'mFlexboxLayoutFiguresFigures'", FlexboxLayout.class);
    target.mMaxHeightScrollViewFiguresFigures = Utils.findRequiredViewAsType(source, R.id.mhsv_velcroContainer_FiguresFigures, "field 'mMaxHeightScrollViewFiguresFigures'", MaxHeightScrollView.class);
    target.mAddVelcroTextsFiguresFigures = Utils.findRequiredViewAsType(source, R.id.et_add_velcro_FiguresFigures, "field 'mAddVelcroTextsFiguresFigures'", EditText.class);
    target.mScrollFiguresBooks = Utils.findRequiredView(source, R.id.v_scroll3, "field 'mScrollFiguresBooks'");
    target.mFlexboxLayoutFiguresBooks = Utils.findRequiredViewAsType(source, R.id.fl_velcros_FiguresBooks, "field 'mFlexboxLayoutFiguresBooks'", FlexboxLayout.class);
    target.mMaxHeightScrollViewFiguresBooks = Utils.findRequiredViewAsType(source, R.id.mhsv_velcroContainer_FiguresBooks, "field 'mMaxHeightScrollViewFiguresBooks'", MaxHeightScrollView.class);
    target.mAddVelcroTextsFiguresBooks = Utils.findRequiredViewAsType(source, R.id.et_add_velcro_FiguresBooks, "field 'mAddVelcroTextsFiguresBooks'", EditText.class);
    // The three add views are bound for clicks only: no target field holds them, which is why
    // their references are kept in this binding.
    view = Utils.findRequiredView(source, R.id.tv_add_velcro_interest, "method 'onClick'");
    addVelcroInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_velcro_FiguresFigures, "method 'onClick'");
    addVelcroFiguresFiguresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_velcro_FiguresBooks, "method 'onClick'");
    addVelcroFiguresBooksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThinkView target = this.target;
    // A second unbind throws instead of doing nothing. Clearing this.target first marks the
    // binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the target stops referring to widgets of a
    // discarded layout.
    target.mProgressBar = null;
    target.mNestedScrollView = null;
    target.mSave = null;
    target.mScrollInterest = null;
    target.mFlexboxLayoutInterest = null;
    target.mMaxHeightScrollViewInterest = null;
    target.mAddVelcroTextsInterest = null;
    target.mScrollFiguresFigures = null;
    target.mFlexboxLayoutFiguresFigures = null;
    target.mMaxHeightScrollViewFiguresFigures = null;
    target.mAddVelcroTextsFiguresFigures = null;
    target.mScrollFiguresBooks = null;
    target.mFlexboxLayoutFiguresBooks = null;
    target.mMaxHeightScrollViewFiguresBooks = null;
    target.mAddVelcroTextsFiguresBooks = null;

    // Listeners are removed through the stored references because three of these views have no
    // field on the target.
    saveView.setOnClickListener(null);
    saveView = null;
    addVelcroInterestView.setOnClickListener(null);
    addVelcroInterestView = null;
    addVelcroFiguresFiguresView.setOnClickListener(null);
    addVelcroFiguresFiguresView = null;
    addVelcroFiguresBooksView.setOnClickListener(null);
    addVelcroFiguresBooksView = null;
  }
}
