/*
 * Binds a TeamView's widget fields from an inflated layout and routes clicks on seven views to the
 * TeamView's onClick method. The constructor first lets the parent binding fill inherited fields,
 * then looks up each required id in source, stores it on the target and attaches a debounced click
 * listener where needed. Each view that gets a listener is also kept in a private field so unbind
 * can detach it later. unbind clears the target's fields and listeners and then hands off to the
 * parent; calling it a second time throws.
 */
package com.prilenix.leads.d_orgs.team.core;

import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenix.leads.R;

public class TeamView_ViewBinding extends TeamBaseView_ViewBinding {
  /**
   * Held until unbind; a null value is how unbind detects that the bindings were already cleared.
   */
  private TeamView target;

  /**
   * Each of these click-view fields keeps the exact view whose listener was set, so unbind can
   * remove that listener without looking the id up again.
   */
  private View fabShowChatClickView;

  private View textBtn4ClickView;

  private View textRight5ClickView;

  private View editClickView;

  private View homeClickView;

  private View showMembersClickView;

  private View showTeamLeaderClickView;

  public TeamView_ViewBinding(final TeamView target, View source) {
    // The parent binding runs first, so inherited fields are bound before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted description only appears in that error message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mActionBar'", AppBarLayout.class);
    // Found and cast in two steps because this one view is both stored as a field and used as the
    // click source.
    view = Utils.findRequiredView(source, R.id.fab_showChat, "field 'mFab' and method 'onClick'");
    target.mFab = Utils.castView(view, R.id.fab_showChat, "field 'mFab'", FloatingActionButton.class);
    fabShowChatClickView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick; all seven
    // listeners call the same target.onClick, which has to tell the views apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mImage_1 = Utils.findRequiredViewAsType(source, R.id.iv_image_1, "field 'mImage_1'", ImageView.class);
    target.mTextTop_1 = Utils.findRequiredViewAsType(source, R.id.tv_textTop_1, "field 'mTextTop_1'", TextView.class);
    target.mTextBottom_1 = Utils.findRequiredViewAsType(source, R.id.tv_textBottom_1, "field 'mTextBottom_1'", TextView.class);
    target.mImage_4 = Utils.findRequiredViewAsType(source, R.id.iv_image_4, "field 'mImage_4'", AppCompatImageView.class);
    target.mTextTop_4 = Utils.findRequiredViewAsType(source, R.id.tv_textTop_4, "field 'mTextTop_4'", TextView.class);
    target.mTextBottom_4 = Utils.findRequiredViewAsType(source, R.id.tv_textBottom_4, "field 'mTextBottom_4'", TextView.class);
    target.mTextRight_4 = Utils.findRequiredViewAsType(source, R.id.tv_textRight_4, "field 'mTextRight_4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_textBtn_4, "field 'mTextBtn_4' and method 'onClick'");
    target.mTextBtn_4 = Utils.castView(view, R.id.tv_textBtn_4, "field 'mTextBtn_4'", TextView.class);
    textBtn4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mShowConentBtn = Utils.findRequiredViewAsType(source, R.id.ll_baseShowContent, "field 'mShowConentBtn'", LinearLayout.class);
    target.mImage_5 = Utils.findRequiredViewAsType(source, R.id.iv_image_5, "field 'mImage_5'", AppCompatImageView.class);
    target.mText_5 = Utils.findRequiredViewAsType(source, R.id.tv_text_5, "field 'mText_5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_textRight_5, "field 'mTextRight_5' and method 'onClick'");
    target.mTextRight_5 = Utils.castView(view, R.id.tv_textRight_5, "field 'mTextRight_5'", TextView.class);
    textRight5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'mEditBtn' and method 'onClick'");
    target.mEditBtn = Utils.castView(view, R.id.ll_edit, "field 'mEditBtn'", LinearLayout.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mChatBtn = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'mChatBtn'", LinearLayout.class);
    // This view and the next two are bound only for clicks and get no field on the target.
    view = Utils.findRequiredView(source, R.id.fl_home, "method 'onClick'");
    homeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_showMembers, "method 'onClick'");
    showMembersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_showTeamLeader, "method 'onClick'");
    showTeamLeaderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TeamView target = this.target;
    // Throws on a second unbind, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding the view hierarchy after unbind.
    target.mSwipeRefreshLayout = null;
    target.mActionBar = null;
    target.mFab = null;
    target.mImage_1 = null;
    target.mTextTop_1 = null;
    target.mTextBottom_1 = null;
    target.mImage_4 = null;
    target.mTextTop_4 = null;
    target.mTextBottom_4 = null;
    target.mTextRight_4 = null;
    target.mTextBtn_4 = null;
    target.mShowConentBtn = null;
    target.mImage_5 = null;
    target.mText_5 = null;
    target.mTextRight_5 = null;
    target.mProgressBar = null;
    target.mEditBtn = null;
    target.mChatBtn = null;

    // Removing each listener drops the anonymous listener's reference to the target, so a click
    // after unbind cannot reach it.
    fabShowChatClickView.setOnClickListener(null);
    fabShowChatClickView = null;
    textBtn4ClickView.setOnClickListener(null);
    textBtn4ClickView = null;
    textRight5ClickView.setOnClickListener(null);
    textRight5ClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    showMembersClickView.setOnClickListener(null);
    showMembersClickView = null;
    showTeamLeaderClickView.setOnClickListener(null);
    showTeamLeaderClickView = null;

    // The parent is unbound last, after this class has released its own fields.
    super.unbind();
  }
}
