/*
 * Binding happens once, in the constructor, against the source view; the target's fields stay
 * filled until unbind, which may run only once. Each clickable view is also kept in a field of
 * this binding, so unbind can still detach its listener after the target's fields are nulled.
 */
package com.prilenix.leads.c_chat.view.chat_settings.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

/**
 * Binds ChatSettingsView's fields to the views of its layout and routes the clicks of the 4
 * views listed in its @OnClick to target.onClick. unbind clears the fields and the listeners.
 */
public final class ChatSettingsView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already cleared.
   */
  private ChatSettingsView target;

  /**
   * Held apart from target.mHome so that unbind can remove its listener after the target's fields
   * have been cleared.
   */
  private View view7f0a059e;

  private View viewAddBase;

  private View viewEditBase;

  private View viewDeleteBase;

  public ChatSettingsView_ViewBinding(final ChatSettingsView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing iv_home fails
    // at bind time; the description string only appears in that error message.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // post, so rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share target.onClick, which has to tell them apart by the id of
        // the view passed in.
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up and cast; findRequiredViewAsType throws if
    // the id is missing or the view is not of the given class.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_chatAvatar, "field 'mAvatar'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mBase = Utils.findRequiredViewAsType(source, R.id.ll_baseActions, "field 'mBase'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_addBase, "field 'mAddBase' and method 'onClick'");
    target.mAddBase = Utils.castView(view, R.id.ll_addBase, "field 'mAddBase'", LinearLayout.class);
    viewAddBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editBase, "field 'mEditBase' and method 'onClick'");
    target.mEditBase = Utils.castView(view, R.id.ll_editBase, "field 'mEditBase'", LinearLayout.class);
    viewEditBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deleteBase, "field 'mDeleteBase' and method 'onClick'");
    target.mDeleteBase = Utils.castView(view, R.id.ll_deleteBase, "field 'mDeleteBase'", LinearLayout.class);
    viewDeleteBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLeaveDelete = Utils.findRequiredViewAsType(source, R.id.tv_leaveDelete, "field 'mTvLeaveDelete'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChatSettingsView target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference while the local copy is still
    // used below.
    this.target = null;

    target.mHome = null;
    target.mAvatar = null;
    target.mTitle = null;
    target.mBase = null;
    target.mAddBase = null;
    target.mEditBase = null;
    target.mDeleteBase = null;
    target.mTvLeaveDelete = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;

    // Listeners are removed through this binding's own view fields, which still hold the views
    // after target's fields were nulled above.
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    viewAddBase.setOnClickListener(null);
    viewAddBase = null;
    viewEditBase.setOnClickListener(null);
    viewEditBase = null;
    viewDeleteBase.setOnClickListener(null);
    viewDeleteBase = null;
  }
}
