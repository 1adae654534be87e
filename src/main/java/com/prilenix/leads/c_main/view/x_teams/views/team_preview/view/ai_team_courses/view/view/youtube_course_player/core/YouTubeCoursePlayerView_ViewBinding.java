/*
 * Binds views from a layout root into the fields of YouTubeCoursePlayerView and routes clicks on
 * three of them to target.onClick. The constructor looks up each id under source and keeps the
 * three clickable views, so unbind can later detach their listeners. unbind clears every bound
 * field and every listener, and it may run only once per binding. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which suppresses rapid repeated clicks.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import kom.raw.kom_jsyoutubeplayer.views.YouTubePlayerView;

public final class YouTubeCoursePlayerView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private YouTubeCoursePlayerView target;

  /**
   * Holds the tv_markAction view so unbind can remove its click listener.
   */
  private View view7f0a0a55;

  /**
   * Holds the ll_home view so unbind can remove its click listener.
   */
  private View view7f0a0690;

  /**
   * Holds the cv_nextCourse view so unbind can remove its click listener.
   */
  private View view7f0a0322;

  public YouTubeCoursePlayerView_ViewBinding(YouTubeCoursePlayerView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mBase = Utils.findRequiredViewAsType(source, R.id.cl_baseContainer, "field 'mBase'", ConstraintLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'mHeader'", ConstraintLayout.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_referScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.cl_player_container, "field 'mPlayerContainer'", ConstraintLayout.class);
    target.mYouTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtubePlayerView, "field 'mYouTubePlayerView'", YouTubePlayerView.class);
    target.mYouTubePlayerFullScreenView = Utils.findRequiredViewAsType(source, R.id.full_screen_view_container, "field 'mYouTubePlayerFullScreenView'", FrameLayout.class);
    target.mCourseHeader = Utils.findRequiredViewAsType(source, R.id.tv_courseTitle, "field 'mCourseHeader'", TextView.class);
    target.mCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_courseDescription, "field 'mCourseDescription'", TextView.class);
    target.mNextContainer = Utils.findRequiredViewAsType(source, R.id.cl_nextContainer, "field 'mNextContainer'", ConstraintLayout.class);
    target.mNextAvatar = Utils.findRequiredViewAsType(source, R.id.iv_nextAvatar, "field 'mNextAvatar'", AppCompatImageView.class);
    target.mNextHeader = Utils.findRequiredViewAsType(source, R.id.tv_nextHeader, "field 'mNextHeader'", TextView.class);
    target.mNextDescription = Utils.findRequiredViewAsType(source, R.id.tv_nextDescription, "field 'mNextDescription'", TextView.class);
    // tv_markAction is both a field and a click source, so it is looked up once as a plain View,
    // then cast for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_markAction, "field 'mMarkAction' and method 'onClick'");
    target.mMarkAction = Utils.castView(view, R.id.tv_markAction, "field 'mMarkAction'", TextView.class);
    view7f0a0a55 = view;
    // Every listener forwards the clicked view to the same target.onClick, so onClick has to tell
    // the three sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInvisibleView = Utils.findRequiredViewAsType(source, R.id.tv_invisibleView, "field 'mInvisibleView'", TextView.class);
    // ll_home has a click handler but no field, so it is only looked up as a View.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cv_nextCourse, like ll_home, is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.cv_nextCourse, "method 'onClick'");
    view7f0a0322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YouTubeCoursePlayerView target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding cleared before any field is reset.
    this.target = null;

    target.mBase = null;
    target.mHeader = null;
    target.mHome = null;
    target.mTitle = null;
    target.mProgressBar = null;
    target.mNestedScrollView = null;
    target.mPlayerContainer = null;
    target.mYouTubePlayerView = null;
    target.mYouTubePlayerFullScreenView = null;
    target.mCourseHeader = null;
    target.mCourseDescription = null;
    target.mNextContainer = null;
    target.mNextAvatar = null;
    target.mNextHeader = null;
    target.mNextDescription = null;
    target.mMarkAction = null;
    target.mInvisibleView = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which in turn
    // hold the target.
    view7f0a0a55.setOnClickListener(null);
    view7f0a0a55 = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
    view7f0a0322.setOnClickListener(null);
    view7f0a0322 = null;
  }
}
