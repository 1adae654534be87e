/*
 * Attaches the team chat screen's widgets to a TeamChatAIView and routes taps on eight views to
 * its one onClick. The constructor binds in layout order: chat list and input, video and WebRTC
 * surfaces, player and loaders, the leader message panel, then the click-only actions. It stores
 * each listener-bearing view so that unbind can undo both halves: the target's fields first, then
 * the listeners. Unbind must run once, after construction.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import kom.raw.vimeo_exoplayer.library.AndExoPlayerView;

import org.webrtc.SurfaceViewRenderer;

public final class TeamChatAIView_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, which nulls it to mark the binding as released.
   */
  private TeamChatAIView target;

  /**
   * This field and the other View fields below exist only for listener cleanup in unbind. Their
   * order here matches the order in which unbind detaches them.
   */
  private View mSendActionView;

  private View mVideoStateView;

  private View mLeaderMessagesTitleContainerView;

  private View mThreadsActionView;

  private View mNewThreadActionView;

  private View mClickableView;

  private View mPlayActionView;

  private View mLeaderPlayMessageActionView;

  public TeamChatAIView_ViewBinding(TeamChatAIView target, View source) {
    this.target = target;

    View view;
    // Unlike the other two screens, this one binds no iv_home, so its first binding is a plain
    // field with no click handler.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.recycler_view_content_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.tv_textMessage, "field 'mTextMessage'", TextView.class);
    target.mChatContainer = Utils.findRequiredViewAsType(source, R.id.cl_chatContainer, "field 'mChatContainer'", ConstraintLayout.class);
    target.mSendLoader = Utils.findRequiredViewAsType(source, R.id.pb_aiLoader, "field 'mSendLoader'", ProgressBar.class);
    // findRequiredView fails with IllegalStateException when iv_send_action is absent, and
    // castView fails when the view is not an AppCompatImageView. Either way the constructor stops
    // at this point.
    view = Utils.findRequiredView(source, R.id.iv_send_action, "field 'mSendAction' and method 'onClick'");
    target.mSendAction = Utils.castView(view, R.id.iv_send_action, "field 'mSendAction'", AppCompatImageView.class);
    mSendActionView = view;
    // The debounced listener forwards to onClick only when no other debounced click is waiting for
    // the main thread's posted reset. This stops double taps from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The captured constructor parameter keeps the target reachable from this view until
        // unbind removes the listener.
        target.onClick(p0);
      }
    });
    // Several image views cover the video area: the background, the preload background and the
    // offline background. onClick and the rest of the view code choose which to show.
    target.mRemoteView = Utils.findRequiredViewAsType(source, R.id.svr_remoteViewContainer, "field 'mRemoteView'", SurfaceViewRenderer.class);
    target.mVideoBackground = Utils.findRequiredViewAsType(source, R.id.iv_videoBackground, "field 'mVideoBackground'", AppCompatImageView.class);
    target.mPreloadVideoBackground = Utils.findRequiredViewAsType(source, R.id.iv_preloadVideoBackground, "field 'mPreloadVideoBackground'", AppCompatImageView.class);
    target.mOfflineVideoBackground = Utils.findRequiredViewAsType(source, R.id.iv_videoOffline, "field 'mOfflineVideoBackground'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_videoState, "field 'videoImageState' and method 'onClick'");
    target.videoImageState = Utils.castView(view, R.id.iv_videoState, "field 'videoImageState'", ImageView.class);
    mVideoStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNewMessageState = Utils.findRequiredViewAsType(source, R.id.rl_newMessageContainer, "field 'mNewMessageState'", RelativeLayout.class);
    target.mVideoPlayerContainer = Utils.findRequiredViewAsType(source, R.id.fl_videoViewContainer, "field 'mVideoPlayerContainer'", FrameLayout.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.epv_player, "field 'mVideoPlayer'", AndExoPlayerView.class);
    // Cast as ConstraintLayout for this screen, so the layout that TeamChatAIView inflates must
    // declare rl_videoLoaderContainer with that class, or the binding fails here.
    target.mVideoPlayerPreloadBackground = Utils.findRequiredViewAsType(source, R.id.rl_videoLoaderContainer, "field 'mVideoPlayerPreloadBackground'", ConstraintLayout.class);
    target.mVideoLoader = Utils.findRequiredViewAsType(source, R.id.pb_loaderVideoEric, "field 'mVideoLoader'", ProgressBar.class);
    // The leader message count container is both kept as a field and made clickable, so it can be
    // shown or hidden and tapped.
    view = Utils.findRequiredView(source, R.id.llc_titleLeaderMessagesCountContainer, "field 'mLeaderMessagesTitleContainer' and method 'onClick'");
    target.mLeaderMessagesTitleContainer = Utils.castView(view, R.id.llc_titleLeaderMessagesCountContainer, "field 'mLeaderMessagesTitleContainer'", LinearLayoutCompat.class);
    mLeaderMessagesTitleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The leader message panel's text, scroll container and avatar, and the empty-messages view,
    // are bound as plain fields without listeners.
    target.mLeaderMessagesCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleLeaderMessagesCount, "field 'mLeaderMessagesCountTitle'", TextView.class);
    target.mLeaderMessageContainer = Utils.findRequiredViewAsType(source, R.id.nsv_leaderMessageContainer, "field 'mLeaderMessageContainer'", NestedScrollView.class);
    target.mLeaderMessage = Utils.findRequiredViewAsType(source, R.id.tv_leaderMessage, "field 'mLeaderMessage'", TextView.class);
    target.mLeaderMessageAvatar = Utils.findRequiredViewAsType(source, R.id.iv_leaderAvatarMessage, "field 'mLeaderMessageAvatar'", AppCompatImageView.class);
    target.mEmptyMessages = Utils.findRequiredViewAsType(source, R.id.ll_emptyMessages, "field 'mEmptyMessages'", LinearLayout.class);
    // The threads action is wired for clicks only. So are new thread, v_clickable, the play action
    // and the leader play button, which follow.
    view = Utils.findRequiredView(source, R.id.tv_title_action_threads, "method 'onClick'");
    mThreadsActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_action_new_thread, "method 'onClick'");
    mNewThreadActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_clickable, "method 'onClick'");
    mClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_playAction, "method 'onClick'");
    mPlayActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last listener is attached here. Once this returns, every View field is non-null, which
    // the unbind cleanup relies on.
    view = Utils.findRequiredView(source, R.id.iv_leaderPlayMessageAction, "method 'onClick'");
    mLeaderPlayMessageActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamChatAIView target = this.target;
    // The guard means that a repeated unbind, for example from a second teardown path, throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields, including the leader panel ones, are nulled before the listeners are
    // detached.
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSkeleton = null;
    target.mTextMessage = null;
    target.mChatContainer = null;
    target.mSendLoader = null;
    target.mSendAction = null;
    target.mRemoteView = null;
    target.mVideoBackground = null;
    target.mPreloadVideoBackground = null;
    target.mOfflineVideoBackground = null;
    target.videoImageState = null;
    target.mNewMessageState = null;
    target.mVideoPlayerContainer = null;
    target.mVideoPlayer = null;
    target.mVideoPlayerPreloadBackground = null;
    target.mVideoLoader = null;
    target.mLeaderMessagesTitleContainer = null;
    target.mLeaderMessagesCountTitle = null;
    target.mLeaderMessageContainer = null;
    target.mLeaderMessage = null;
    target.mLeaderMessageAvatar = null;
    target.mEmptyMessages = null;

    // Removes all eight listeners and drops the stored views, so no view keeps a callback into the
    // target.
    mSendActionView.setOnClickListener(null);
    mSendActionView = null;
    mVideoStateView.setOnClickListener(null);
    mVideoStateView = null;
    mLeaderMessagesTitleContainerView.setOnClickListener(null);
    mLeaderMessagesTitleContainerView = null;
    mThreadsActionView.setOnClickListener(null);
    mThreadsActionView = null;
    mNewThreadActionView.setOnClickListener(null);
    mNewThreadActionView = null;
    mClickableView.setOnClickListener(null);
    mClickableView = null;
    mPlayActionView.setOnClickListener(null);
    mPlayActionView = null;
    mLeaderPlayMessageActionView.setOnClickListener(null);
    mLeaderPlayMessageActionView = null;
  }
}
