/*
 * Binds a BotAiChatView to the widgets in a layout through ButterKnife and undoes it on unbind.
 * The constructor finds each widget by id in source and assigns it to a target field, including an
 * error container. It also attaches debounced click listeners to three views that all forward to
 * target.onClick. unbind clears every field the constructor set and detaches those listeners
 * through the references kept here.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class BotAiChatView_ViewBinding implements Unbinder {
  private BotAiChatView target;

  private View viewHome;

  private View viewSendAction;

  /**
   * This is the only handle to the title action, which gets a click listener but no target field.
   */
  private View viewTitleAction;

  public BotAiChatView_ViewBinding(final BotAiChatView target, View source) {
    this.target = target;

    View view;
    // A missing id or a widget of another class makes the lookup throw, using the quoted
    // description in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    viewHome = view;
    // Each listener forwards the clicked view itself, so target.onClick must branch on which of
    // the three views it was given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.recycler_view_content_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.et_textMessage, "field 'mTextMessage'", EditText.class);
    target.mChatContainer = Utils.findRequiredViewAsType(source, R.id.cl_chatContainer, "field 'mChatContainer'", ConstraintLayout.class);
    target.mSamplesContainer = Utils.findRequiredViewAsType(source, R.id.cl_examples, "field 'mSamplesContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_send_action, "field 'mSendAction' and method 'onClick'");
    target.mSendAction = Utils.castView(view, R.id.iv_send_action, "field 'mSendAction'", AppCompatImageView.class);
    viewSendAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSendLoader = Utils.findRequiredViewAsType(source, R.id.pb_aiLoader, "field 'mSendLoader'", ProgressBar.class);
    // The error view from cl_not_available is looked up after the loader and also cleared in
    // unbind. Any new binding needs a matching null assignment there.
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.cl_not_available, "field 'mErrorView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_action, "method 'onClick'");
    viewTitleAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BotAiChatView target = this.target;
    // target is cleared before any other work, so a repeated unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mHome = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSkeleton = null;
    target.mTextMessage = null;
    target.mChatContainer = null;
    target.mSamplesContainer = null;
    target.mSendAction = null;
    target.mSendLoader = null;
    target.mErrorView = null;

    // Each listener captures the final target, so detaching it breaks the link from the widget
    // back to the BotAiChatView.
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewSendAction.setOnClickListener(null);
    viewSendAction = null;
    viewTitleAction.setOnClickListener(null);
    viewTitleAction = null;
  }
}
