/*
 * Finds the sort screen's controls inside a source view, stores them in ChatHistorySortView's
 * fields, and sends clicks on the apply text, the four sort rows and the home view to the target's
 * single onClick. unbind clears those fields and listeners and may run only once per binding. The
 * private View fields keep each clicked view so its listener can be removed later. This includes
 * the home view, which has no target field.
 */
package com.prilenix.leads.c_chat.view.chat_sort.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class ChatHistorySortView_ViewBinding implements Unbinder {
  private ChatHistorySortView target;

  private View tvApplyView;

  private View llAllView;

  private View llTeamView;

  private View llOneToOneView;

  private View llGroupView;

  private View llHomeView;

  /**
   * Every lookup is required: a missing id or a wrong widget type fails here with an exception
   * whose message uses the quoted field and method names. Each clickable view gets a debouncing
   * listener, so taps that arrive in quick succession after a handled one are ignored.
   */
  public ChatHistorySortView_ViewBinding(ChatHistorySortView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'mTvApply' and method 'onClick'");
    target.mTvApply = Utils.castView(view, R.id.tv_apply, "field 'mTvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four check boxes are only stored; this binding attaches no click listener to them.
    target.mAllApply = Utils.findRequiredViewAsType(source, R.id.cb_sortAll, "field 'mAllApply'", AppCompatCheckBox.class);
    target.mTeamApply = Utils.findRequiredViewAsType(source, R.id.cb_sortTeam, "field 'mTeamApply'", AppCompatCheckBox.class);
    target.mOneToOneApply = Utils.findRequiredViewAsType(source, R.id.cb_sortOneToOne, "field 'mOneToOneApply'", AppCompatCheckBox.class);
    target.mGroupApply = Utils.findRequiredViewAsType(source, R.id.cb_sortGroup, "field 'mGroupApply'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_sortAll, "field 'mLlAll' and method 'onClick'");
    target.mLlAll = Utils.castView(view, R.id.ll_sortAll, "field 'mLlAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sortTeam, "field 'mLlTeam' and method 'onClick'");
    target.mLlTeam = Utils.castView(view, R.id.ll_sortTeam, "field 'mLlTeam'", LinearLayout.class);
    llTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sortOneToOne, "field 'mLlOneToOne' and method 'onClick'");
    target.mLlOneToOne = Utils.castView(view, R.id.ll_sortOneToOne, "field 'mLlOneToOne'", LinearLayout.class);
    llOneToOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sortGroup, "field 'mLlGroup' and method 'onClick'");
    target.mLlGroup = Utils.castView(view, R.id.ll_sortGroup, "field 'mLlGroup'", LinearLayout.class);
    llGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The home view is kept only in llHomeView for unbinding, because it is never assigned to a
    // target field.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatHistorySortView target = this.target;
    // A second unbind call finds target null and throws, so the owner must call it at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above trip on any later call, even if a step below
    // throws.
    this.target = null;

    target.mTvApply = null;
    target.mAllApply = null;
    target.mTeamApply = null;
    target.mOneToOneApply = null;
    target.mGroupApply = null;
    target.mLlAll = null;
    target.mLlTeam = null;
    target.mLlOneToOne = null;
    target.mLlGroup = null;

    // Listeners are detached before the views are dropped, so the views stop holding the target
    // through the anonymous listeners.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llTeamView.setOnClickListener(null);
    llTeamView = null;
    llOneToOneView.setOnClickListener(null);
    llOneToOneView = null;
    llGroupView.setOnClickListener(null);
    llGroupView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
  }
}
