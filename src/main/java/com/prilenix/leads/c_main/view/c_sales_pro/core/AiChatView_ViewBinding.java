/*
 * Connects an AiChatView to the widgets in a layout with ButterKnife helpers, and detaches it
 * again. The constructor looks up each widget by resource id in source, stores it in the target's
 * fields and wires three tappable views to target.onClick. unbind reverses this by clearing the
 * fields and removing the listeners. The tappable views are kept in this object's fields so that
 * unbind can reach them.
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

public final class AiChatView_ViewBinding implements Unbinder {
  private AiChatView target;

  private View viewHome;

  private View viewSendAction;

  /**
   * The title action is bound only for clicks and has no target field, so this is the only
   * reference unbind has to it.
   */
  private View viewTitleAction;

  public AiChatView_ViewBinding(final AiChatView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the widget has the wrong
    // class. The quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    viewHome = view;
    // All three listeners pass the tapped view to the same target.onClick, so that method must
    // tell them apart by the view it receives.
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
    AiChatView target = this.target;
    // A second unbind fails fast. target is set to null before the clearing starts, so any later
    // call sees the cleared state.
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

    // The anonymous listeners capture the final target. Removing them stops the widgets from
    // keeping the AiChatView reachable after unbind.
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewSendAction.setOnClickListener(null);
    viewSendAction = null;
    viewTitleAction.setOnClickListener(null);
    viewTitleAction = null;
  }
}
