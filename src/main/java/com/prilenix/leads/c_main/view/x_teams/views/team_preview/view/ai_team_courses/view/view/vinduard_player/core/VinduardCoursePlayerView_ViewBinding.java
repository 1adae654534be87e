/*
 * Connects a VinduardCoursePlayerView to the widgets of an inflated layout and later disconnects
 * it. The constructor looks up each widget by id under source, checks its type and stores it in a
 * field of the target. It then attaches debounced click listeners to three widgets, and all three
 * forward to target.onClick. unbind reverses this by clearing every field and listener, and it may
 * run only once per binding.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core;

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

public final class VinduardCoursePlayerView_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private VinduardCoursePlayerView target;

  /**
   * The three view fields keep the widgets that received click listeners so that unbind can remove
   * those listeners. They are assigned in the constructor and read only in unbind.
   */
  private View view7f0a0a55;

  private View view7f0a0690;

  private View view7f0a0322;

  public VinduardCoursePlayerView_ViewBinding(VinduardCoursePlayerView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing under source or the
    // widget has another type. The quoted text names the field in that message, so any layout
    // passed here must contain all of these ids.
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
    // tv_markAction is both a field and a click target. It is found untyped first and then cast,
    // and the same view object receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_markAction, "field 'mMarkAction' and method 'onClick'");
    target.mMarkAction = Utils.castView(view, R.id.tv_markAction, "field 'mMarkAction'", TextView.class);
    view7f0a0a55 = view;
    // The debouncing listener drops taps that arrive before it re-enables itself, so taps in quick
    // succession reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mInvisibleView = Utils.findRequiredViewAsType(source, R.id.tv_invisibleView, "field 'mInvisibleView'", TextView.class);
    // ll_home and cv_nextCourse are bound only for clicks and have no field on the target. All
    // three listeners call the same onClick with the tapped view.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_nextCourse, "method 'onClick'");
    view7f0a0322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VinduardCoursePlayerView target = this.target;
    // The local copy lets the field be nulled first. A second call on the same binding then throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Each anonymous listener holds the target, so removing the listeners stops the widgets from
    // keeping the view object reachable after unbind.
    view7f0a0a55.setOnClickListener(null);
    view7f0a0a55 = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
    view7f0a0322.setOnClickListener(null);
    view7f0a0322 = null;
  }
}
