/*
 * Looks up the child views of a TeamExpertAIView layout by resource id, stores them in the
 * target's fields, and sends clicks on six of them to the target's single onClick(View) method.
 * The constructor does all lookups at once, so every listed id must exist in the source hierarchy
 * or construction fails. Each clickable view is also kept in a field of this binding so that
 * unbind can detach its listener later. unbind reverses the constructor: it clears the target's
 * view fields and removes every listener, and it may run only once per binding.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import kom.raw.vimeo_exoplayer.library.AndExoPlayerView;

import org.webrtc.SurfaceViewRenderer;

public final class TeamExpertAIView_ViewBinding implements Unbinder {
  /**
   * Object whose fields are filled and whose onClick receives clicks; unbind sets it to null,
   * which is how a second unbind is detected.
   */
  private TeamExpertAIView target;

  /**
   * Each of these six views is held only so unbind can remove its click listener; unbind
   * dereferences them without a null check, so they must all be set by the constructor.
   */
  private View homeView;

  private View sendActionView;

  private View videoStateView;

  private View threadsActionView;

  private View newThreadActionView;

  private View clickableView;

  /**
   * findRequiredView throws IllegalStateException, quoting the description string, when an id is
   * missing from source; castView and findRequiredViewAsType throw when the found view is not of
   * the requested class.
   */
  public TeamExpertAIView_ViewBinding(final TeamExpertAIView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    homeView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // fast double tap reaches onClick once; v is passed through so onClick can tell the six views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.recycler_view_content_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.tv_textMessage, "field 'mTextMessage'", TextView.class);
    target.mChatContainer = Utils.findRequiredViewAsType(source, R.id.cl_chatContainer, "field 'mChatContainer'", ConstraintLayout.class);
    target.mSendLoader = Utils.findRequiredViewAsType(source, R.id.pb_aiLoader, "field 'mSendLoader'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_send_action, "field 'mSendAction' and method 'onClick'");
    target.mSendAction = Utils.castView(view, R.id.iv_send_action, "field 'mSendAction'", AppCompatImageView.class);
    sendActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRemoteView = Utils.findRequiredViewAsType(source, R.id.svr_remoteViewContainer, "field 'mRemoteView'", SurfaceViewRenderer.class);
    target.mVideoBackground = Utils.findRequiredViewAsType(source, R.id.iv_videoBackground, "field 'mVideoBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_videoState, "field 'videoImageState' and method 'onClick'");
    target.videoImageState = Utils.castView(view, R.id.iv_videoState, "field 'videoImageState'", ImageView.class);
    videoStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNewMessageState = Utils.findRequiredViewAsType(source, R.id.rl_newMessageContainer, "field 'mNewMessageState'", RelativeLayout.class);
    target.mVideoPlayerContainer = Utils.findRequiredViewAsType(source, R.id.fl_videoViewContainer, "field 'mVideoPlayerContainer'", FrameLayout.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.epv_player, "field 'mVideoPlayer'", AndExoPlayerView.class);
    target.mVideoPlayerPreloadBackground = Utils.findRequiredViewAsType(source, R.id.rl_videoLoaderContainer, "field 'mVideoPlayerPreloadBackground'", RelativeLayout.class);
    target.mVideoLoader = Utils.findRequiredViewAsType(source, R.id.pb_loaderVideoEric, "field 'mVideoLoader'", ProgressBar.class);
    // The threads, new-thread and clickable views are bound for clicks only; the target gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.tv_title_action_threads, "method 'onClick'");
    threadsActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_action_new_thread, "method 'onClick'");
    newThreadActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_clickable, "method 'onClick'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the target's view fields first and then detaches the six listeners; each anonymous
   * listener holds target, so leaving them attached would keep target reachable from the views.
   */
  @Override
  public void unbind() {
    TeamExpertAIView target = this.target;
    // A second call throws instead of silently doing nothing, because target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSkeleton = null;
    target.mTextMessage = null;
    target.mChatContainer = null;
    target.mSendLoader = null;
    target.mSendAction = null;
    target.mRemoteView = null;
    target.mVideoBackground = null;
    target.videoImageState = null;
    target.mNewMessageState = null;
    target.mVideoPlayerContainer = null;
    target.mVideoPlayer = null;
    target.mVideoPlayerPreloadBackground = null;
    target.mVideoLoader = null;

    homeView.setOnClickListener(null);
    homeView = null;
    sendActionView.setOnClickListener(null);
    sendActionView = null;
    videoStateView.setOnClickListener(null);
    videoStateView = null;
    threadsActionView.setOnClickListener(null);
    threadsActionView = null;
    newThreadActionView.setOnClickListener(null);
    newThreadActionView = null;
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
