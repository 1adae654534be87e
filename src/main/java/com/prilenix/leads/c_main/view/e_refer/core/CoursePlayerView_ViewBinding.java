/*
 * Connects a CoursePlayerView to the views inside a source view, and later releases them. The
 * constructor finds each view by id, casts it to the field's type and assigns it, and gives three
 * views a click listener that forwards to target.onClick. unbind then nulls every field, detaches
 * those listeners and drops the target. It may run only once, because a second call finds target
 * null and throws.
 */
package com.prilenix.leads.c_main.view.e_refer.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import kom.raw.kom_jsvimeoplayer.view.VimeoPlayerView;

public final class CoursePlayerView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings were already cleared.
   */
  private CoursePlayerView target;

  /**
   * Kept only so unbind can remove the click listeners from these three views.
   */
  private View view7f0900a4;

  private View view7f0900f6;

  private View view7f090161;

  public CoursePlayerView_ViewBinding(CoursePlayerView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is missing from source or the
    // view has another type; the quoted text only names the field for that message.
    target.mBase = Utils.findRequiredViewAsType(source, R.id.cl_baseContainer, "field 'mBase'", ConstraintLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'mHeader'", ConstraintLayout.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_referScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.cl_player_container, "field 'mPlayerContainer'", ConstraintLayout.class);
    target.mVimeoPlayerView = Utils.findRequiredViewAsType(source, R.id.vimeoPlayerView, "field 'mVimeoPlayerView'", VimeoPlayerView.class);
    target.mCourseHeader = Utils.findRequiredViewAsType(source, R.id.tv_courseTitle, "field 'mCourseHeader'", TextView.class);
    target.mCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_courseDescription, "field 'mCourseDescription'", TextView.class);
    target.mNextContainer = Utils.findRequiredViewAsType(source, R.id.cl_nextContainer, "field 'mNextContainer'", ConstraintLayout.class);
    target.mNextAvatar = Utils.findRequiredViewAsType(source, R.id.iv_nextAvatar, "field 'mNextAvatar'", AppCompatImageView.class);
    target.mNextHeader = Utils.findRequiredViewAsType(source, R.id.tv_nextHeader, "field 'mNextHeader'", TextView.class);
    target.mNextDescription = Utils.findRequiredViewAsType(source, R.id.tv_nextDescription, "field 'mNextDescription'", TextView.class);
    // tv_markAction is both a field and a click target, so it is fetched once as a plain View,
    // cast for the field, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_markAction, "field 'mMarkAction' and method 'onClick'");
    target.mMarkAction = Utils.castView(view, R.id.tv_markAction, "field 'mMarkAction'", TextView.class);
    view7f0900f6 = view;
    // The debouncing listener ignores rapid repeat clicks; every listener here calls the same
    // onClick, so onClick has to tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInvisibleView = Utils.findRequiredViewAsType(source, R.id.tv_invisibleView, "field 'mInvisibleView'", TextView.class);
    // ll_home and cv_nextCourse only take clicks and get no field; mHome is the separate iv_home
    // view, which gets no listener here.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_nextCourse, "method 'onClick'");
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePlayerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind hit the guard above.
    this.target = null;

    target.mBase = null;
    target.mHeader = null;
    target.mHome = null;
    target.mTitle = null;
    target.mProgressBar = null;
    target.mNestedScrollView = null;
    target.mPlayerContainer = null;
    target.mVimeoPlayerView = null;
    target.mCourseHeader = null;
    target.mCourseDescription = null;
    target.mNextContainer = null;
    target.mNextAvatar = null;
    target.mNextHeader = null;
    target.mNextDescription = null;
    target.mMarkAction = null;
    target.mInvisibleView = null;

    // The listeners hold the constructor's target directly, so nulling this.target does not stop
    // clicks; detaching them is what cuts that link.
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
  }
}
