/*
 * Lookups fail fast. A missing id or a view of the wrong type throws while the constructor runs,
 * so no half-bound ChatView is ever returned. The four clickable views are also kept in private
 * fields, because unbind needs them to detach listeners after the target's fields have been
 * nulled.
 */
package com.prilenix.leads.c_chat.view.chat.core;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenix.leads.R;

/**
 * Binds ChatView's fields to the views of its layout and routes the clicks of the 4
 * views listed in its @OnClick to target.onClick. unbind clears the fields and the listeners.
 */
public final class ChatView_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind uses null as its already-cleared marker.
   */
  private ChatView target;

  /**
   * Kept only so unbind can remove this view's click listener, and the same holds for the three
   * view fields below.
   */
  private View view7f0a059e;

  private View viewActionSettings;

  private View viewShowContent;

  private View viewRecyclerAction;

  public ChatView_ViewBinding(final ChatView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    // castView throws if the view found is not an AppCompatImageView, and uses the description for
    // the message.
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap reaches onClick once. All four handlers call the same target.onClick with the clicked
    // view, so that method has to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_actionSettings, "field 'mSettings' and method 'onClick'");
    target.mSettings = Utils.castView(view, R.id.iv_actionSettings, "field 'mSettings'", AppCompatImageView.class);
    viewActionSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSendBar = Utils.findRequiredViewAsType(source, R.id.cv_sendBase, "field 'mSendBar'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_showContent, "field 'mShowContent' and method 'onClick'");
    target.mShowContent = Utils.castView(view, R.id.iv_showContent, "field 'mShowContent'", AppCompatImageView.class);
    viewShowContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.et_textMessage, "field 'mTextMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fab_recycler_action, "field 'mSendMessage' and method 'onClick'");
    target.mSendMessage = Utils.castView(view, R.id.fab_recycler_action, "field 'mSendMessage'", FloatingActionButton.class);
    viewRecyclerAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_chatAvatar, "field 'mAvatar'", AppCompatImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_chatDescription, "field 'mDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatView target = this.target;
    // A second unbind throws instead of passing silently, because the target reference is already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the ChatView's references to the layout's views.
    target.mHome = null;
    target.mSettings = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mSendBar = null;
    target.mShowContent = null;
    target.mTextMessage = null;
    target.mSendMessage = null;
    target.mAvatar = null;
    target.mDescription = null;

    // Listeners are removed through the stored views, not the target fields, since those were just
    // set to null.
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    viewActionSettings.setOnClickListener(null);
    viewActionSettings = null;
    viewShowContent.setOnClickListener(null);
    viewShowContent = null;
    viewRecyclerAction.setOnClickListener(null);
    viewRecyclerAction = null;
  }
}
