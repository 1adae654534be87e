/*
 * Connects the reply helper screen's layout to a HelpMeReplyView: it fills the view's widget
 * fields and sends taps on seven views to the view's one onClick. Because every tap goes to that
 * single method, onClick must tell the sources apart, most likely by view id. The binding keeps
 * the tapped views itself, so after the constructor finishes, one call to unbind can clear the
 * target's fields and remove the listeners. A second unbind throws.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core;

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

public final class HelpMeReplyView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what the unbind guard checks.
   */
  private HelpMeReplyView target;

  private View mHomeView;

  private View mObjectivesView;

  private View mProfilesView;

  private View mSendActionView;

  private View mHistoryView;

  private View mNewChatView;

  private View mClickableView;

  public HelpMeReplyView_ViewBinding(HelpMeReplyView target, View source) {
    this.target = target;

    View view;
    // A required lookup: an absent iv_home fails the constructor with IllegalStateException
    // quoting this description. Binding later ids is then skipped, and no listener set so far is
    // undone.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    mHomeView = view;
    // Debounced, so a click that comes before the main thread has run the last posted reset is
    // ignored. This applies across all of this screen's listeners, not only this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitle'", TextView.class);
    // The title action container is bound as a field only, with no click handler of its own here.
    target.mTitleAction = Utils.findRequiredViewAsType(source, R.id.llc_titleAction, "field 'mTitleAction'", LinearLayoutCompat.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.recycler_view_content_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.tv_textMessage, "field 'mTextMessage'", TextView.class);
    target.mChatContainer = Utils.findRequiredViewAsType(source, R.id.cl_chatContainer, "field 'mChatContainer'", ConstraintLayout.class);
    target.mSamplesContainer = Utils.findRequiredViewAsType(source, R.id.cl_examples, "field 'mSamplesContainer'", ConstraintLayout.class);
    target.mSendLoader = Utils.findRequiredViewAsType(source, R.id.pb_aiLoader, "field 'mSendLoader'", ProgressBar.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.cl_not_available, "field 'mErrorView'", ConstraintLayout.class);
    // The objective and profile selectors are TextViews that are both kept as fields and made
    // clickable, so their text can be changed and taps on them reach onClick.
    view = Utils.findRequiredView(source, R.id.tv_selectObjective, "field 'mObjectives' and method 'onClick'");
    target.mObjectives = Utils.castView(view, R.id.tv_selectObjective, "field 'mObjectives'", TextView.class);
    mObjectivesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectBusinessProfile, "field 'mProfiles' and method 'onClick'");
    target.mProfiles = Utils.castView(view, R.id.tv_selectBusinessProfile, "field 'mProfiles'", TextView.class);
    mProfilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_action, "field 'mSendAction' and method 'onClick'");
    target.mSendAction = Utils.castView(view, R.id.iv_send_action, "field 'mSendAction'", AppCompatImageView.class);
    mSendActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two containers get fields but no listeners, so unbind only nulls them.
    target.mImagePreviewContainer = Utils.findRequiredViewAsType(source, R.id.rv_imagePreviewContainer, "field 'mImagePreviewContainer'", RecyclerView.class);
    target.mMessageEditContainer = Utils.findRequiredViewAsType(source, R.id.cv_sendBase, "field 'mMessageEditContainer'", ConstraintLayout.class);
    // History, new chat and v_clickable are bound for clicks only. Their View fields here are
    // their only references, which unbind needs to clear the listeners.
    view = Utils.findRequiredView(source, R.id.iv_history, "method 'onClick'");
    mHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_chat, "method 'onClick'");
    mNewChatView = view;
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
    HelpMeReplyView target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are removed. Any click still queued would reach
    // onClick with the target's view fields already null.
    target.mHome = null;
    target.mTitle = null;
    target.mTitleAction = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSkeleton = null;
    target.mTextMessage = null;
    target.mChatContainer = null;
    target.mSamplesContainer = null;
    target.mSendLoader = null;
    target.mErrorView = null;
    target.mObjectives = null;
    target.mProfiles = null;
    target.mSendAction = null;
    target.mImagePreviewContainer = null;
    target.mMessageEditContainer = null;

    // Each of the seven listeners captured the target. Setting them to null releases that
    // reference from the views, which may outlive the target.
    mHomeView.setOnClickListener(null);
    mHomeView = null;
    mObjectivesView.setOnClickListener(null);
    mObjectivesView = null;
    mProfilesView.setOnClickListener(null);
    mProfilesView = null;
    mSendActionView.setOnClickListener(null);
    mSendActionView = null;
    mHistoryView.setOnClickListener(null);
    mHistoryView = null;
    mNewChatView.setOnClickListener(null);
    mNewChatView = null;
    mClickableView.setOnClickListener(null);
    mClickableView = null;
  }
}
