/*
 * Wires SharedHelpMeReplyView to a layout. The constructor looks up each required view in source
 * by id, casts it to its field's type and stores it. For the clickable views it also keeps the
 * View in a private field and sets a listener that forwards to target.onClick. unbind relies on
 * those private fields to detach the listeners, since three of the clickable views have no field
 * on target. unbind works only once per binding.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

/**
 * Binds SharedHelpMeReplyView's fields to the views of its layout and routes the clicks of the 7
 * views listed in its @OnClick to target.onClick. unbind clears the fields and the listeners.
 */
public final class SharedHelpMeReplyView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there uses it to refuse a second call.
   */
  private SharedHelpMeReplyView target;

  /**
   * Holds the home button, found by iv_home, whose listener unbind clears.
   */
  private View view7f0a059e;

  private View viewSendAction;

  private View viewSelectObjective;

  private View viewSelectBusinessProfile;

  private View viewHistory;

  private View viewNewChat;

  private View viewClickable;

  public SharedHelpMeReplyView_ViewBinding(final SharedHelpMeReplyView target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener, between the lookup and the cast.
    View view;
    // Each lookup throws if the id is missing from source or the view is not of the stated class.
    // The quoted text names the field in that error.
    target.mChatContainer = Utils.findRequiredViewAsType(source, R.id.cl_chatContainer, "field 'mChatContainer'", ConstraintLayout.class);
    target.mSamplesContainer = Utils.findRequiredViewAsType(source, R.id.cl_examples, "field 'mSamplesContainer'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.recycler_view_content_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.tv_textMessage, "field 'mTextMessage'", TextView.class);
    // The view is found once as a plain View, so the same object can be cast for the field and
    // also kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_send_action, "field 'mSendAction' and method 'onClick'");
    target.mSendAction = Utils.castView(view, R.id.iv_send_action, "field 'mSendAction'", AppCompatImageView.class);
    viewSendAction = view;
    // DebouncingOnClickListener ignores a tap that comes right after an earlier one, so a fast
    // double tap on send reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view goes to the same onClick, which has to tell them apart by the view
        // passed in, for example by its id.
        target.onClick(p0);
      }
    });
    target.mSendLoader = Utils.findRequiredViewAsType(source, R.id.pb_aiLoader, "field 'mSendLoader'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selectObjective, "field 'mObjectives' and method 'onClick'");
    target.mObjectives = Utils.castView(view, R.id.tv_selectObjective, "field 'mObjectives'", TextView.class);
    viewSelectObjective = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectBusinessProfile, "field 'mProfiles' and method 'onClick'");
    target.mProfiles = Utils.castView(view, R.id.tv_selectBusinessProfile, "field 'mProfiles'", TextView.class);
    viewSelectBusinessProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.cl_not_available, "field 'mErrorView'", ConstraintLayout.class);
    target.mTitleAction = Utils.findRequiredViewAsType(source, R.id.llc_titleAction, "field 'mTitleAction'", LinearLayoutCompat.class);
    target.mMessageEditContainer = Utils.findRequiredViewAsType(source, R.id.cv_sendBase, "field 'mMessageEditContainer'", ConstraintLayout.class);
    target.mImagePreviewContainer = Utils.findRequiredViewAsType(source, R.id.rv_imagePreviewContainer, "field 'mImagePreviewContainer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_history, "method 'onClick'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_chat, "method 'onClick'");
    viewNewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_clickable, "method 'onClick'");
    viewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are; a second unbind then
    // fails at the check.
    SharedHelpMeReplyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops target's references to the layout, so the views can be freed
    // while target lives on.
    target.mChatContainer = null;
    target.mSamplesContainer = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSkeleton = null;
    target.mTextMessage = null;
    target.mSendAction = null;
    target.mSendLoader = null;
    target.mHome = null;
    target.mTitle = null;
    target.mObjectives = null;
    target.mProfiles = null;
    target.mErrorView = null;
    target.mTitleAction = null;
    target.mMessageEditContainer = null;
    target.mImagePreviewContainer = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // target.
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    viewSendAction.setOnClickListener(null);
    viewSendAction = null;
    viewSelectObjective.setOnClickListener(null);
    viewSelectObjective = null;
    viewSelectBusinessProfile.setOnClickListener(null);
    viewSelectBusinessProfile = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewNewChat.setOnClickListener(null);
    viewNewChat = null;
    viewClickable.setOnClickListener(null);
    viewClickable = null;
  }
}
