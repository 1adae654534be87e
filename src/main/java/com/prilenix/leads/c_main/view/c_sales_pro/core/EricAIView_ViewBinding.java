/*
 * Binds the chat screen's widgets from an inflated layout onto an EricAIView and sends taps on six
 * of them to its single onClick method. The constructor looks up each id under source, checks its
 * class, stores it in the target's field and attaches a debounced listener where a click is
 * wanted. The listener-bearing views are also kept here so that unbind, which must be called at
 * most once and only after the constructor has finished, can null the target's fields and detach
 * every listener.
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

public final class EricAIView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, so a second unbind call
   * fails.
   */
  private EricAIView target;

  /**
   * Like the other View fields below, this keeps a view that got a click listener, so unbind can
   * remove the listener without going through the target.
   */
  private View mHomeView;

  private View mSendActionView;

  private View mVideoStateView;

  private View mThreadsActionView;

  private View mNewThreadActionView;

  private View mClickableView;

  public EricAIView_ViewBinding(EricAIView target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException if the layout under source has no iv_home, and the quoted
    // text names the field and method in that message, so a missing id shows up at binding time.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    // Checks the class of the found view; a view of another type also fails with
    // IllegalStateException instead of a later ClassCastException.
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    mHomeView = view;
    // ButterKnife's debouncer drops a click if any debounced listener has fired and the reset it
    // posts to the main thread has not run yet. Two quick taps on send, for example, reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the constructor parameter captured by the listener, not this.target, so nulling
        // the field in unbind does not free the target; only removing the listener does.
        target.onClick(p0);
      }
    });
    // Field-only bindings: lookup and cast happen in one call and no listener is added, so unbind
    // only has to null these fields.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.recycler_view_content_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.tv_textMessage, "field 'mTextMessage'", TextView.class);
    target.mChatContainer = Utils.findRequiredViewAsType(source, R.id.cl_chatContainer, "field 'mChatContainer'", ConstraintLayout.class);
    target.mSendLoader = Utils.findRequiredViewAsType(source, R.id.pb_aiLoader, "field 'mSendLoader'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_send_action, "field 'mSendAction' and method 'onClick'");
    target.mSendAction = Utils.castView(view, R.id.iv_send_action, "field 'mSendAction'", AppCompatImageView.class);
    mSendActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRemoteView = Utils.findRequiredViewAsType(source, R.id.svr_remoteViewContainer, "field 'mRemoteView'", SurfaceViewRenderer.class);
    target.mVideoBackground = Utils.findRequiredViewAsType(source, R.id.iv_videoBackgroundEric, "field 'mVideoBackground'", AppCompatImageView.class);
    target.mVideoBackgroundExperts = Utils.findRequiredViewAsType(source, R.id.iv_videoBackgroundExperts, "field 'mVideoBackgroundExperts'", AppCompatImageView.class);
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
    target.mVideoPlayerPreloadBackground = Utils.findRequiredViewAsType(source, R.id.rl_videoLoaderContainer, "field 'mVideoPlayerPreloadBackground'", RelativeLayout.class);
    target.mVideoLoader = Utils.findRequiredViewAsType(source, R.id.pb_loaderVideoEric, "field 'mVideoLoader'", ProgressBar.class);
    // This view, like the next two, gets a click handler but no target field; the
    // mThreadsActionView field is the only reference kept for unbind.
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
  }

  @Override
  public void unbind() {
    EricAIView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the target's view fields, so code that runs on the target after this sees null views.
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
    target.mVideoBackgroundExperts = null;
    target.videoImageState = null;
    target.mNewMessageState = null;
    target.mVideoPlayerContainer = null;
    target.mVideoPlayer = null;
    target.mVideoPlayerPreloadBackground = null;
    target.mVideoLoader = null;

    // Detaches the listeners so the views stop calling back into the captured target. These fields
    // cannot be null here, because a constructor that fails partway never returns a binding.
    mHomeView.setOnClickListener(null);
    mHomeView = null;
    mSendActionView.setOnClickListener(null);
    mSendActionView = null;
    mVideoStateView.setOnClickListener(null);
    mVideoStateView = null;
    mThreadsActionView.setOnClickListener(null);
    mThreadsActionView = null;
    mNewThreadActionView.setOnClickListener(null);
    mNewThreadActionView = null;
    mClickableView.setOnClickListener(null);
    mClickableView = null;
  }
}
