/*
 * Connects AccountView's annotated fields and its onClick handler to the views found in a source
 * hierarchy, after the base binding's constructor has run. Each required lookup throws if the id
 * is absent or the view has the wrong type, naming the field or method in the message. Seven views
 * get a DebouncingOnClickListener that forwards to target.onClick, and each of those views is kept
 * so unbind can detach its listener. unbind nulls the target's fields, removes the listeners and
 * then calls the base unbind; a second call throws.
 */
package com.prilenix.leads.d_orgs.account.core;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prilenix.leads.R;
import com.prilenix.leads.d_orgs.team.core.TeamBaseView_ViewBinding;

public class AccountView_ViewBinding extends TeamBaseView_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; null means the binding was already cleared.
   */
  private AccountView target;

  /**
   * This and the view fields below are kept only so unbind can remove their click listeners.
   */
  private View editBtnView;

  private View chatBtnView;

  private View showAnalyticsView;

  private View streakContainerView;

  private View connectionEmailView;

  private View connectBtnView;

  private View homeView;

  /**
   * The base binding runs first, then every field is looked up by id in source.
   */
  public AccountView_ViewBinding(final AccountView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_teamAccountNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mActionBar'", AppBarLayout.class);
    target.mRecyclerViewTeams = Utils.findRequiredViewAsType(source, R.id.recycler_view_teams, "field 'mRecyclerViewTeams'", RecyclerView.class);
    target.mAccountStats = Utils.findRequiredViewAsType(source, R.id.cv_stats, "field 'mAccountStats'", CardView.class);
    // A view that has both a field and a click handler is found once with findRequiredView and
    // then cast, so the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'mEditBtn' and method 'onClick'");
    target.mEditBtn = Utils.castView(view, R.id.ll_edit, "field 'mEditBtn'", LinearLayout.class);
    editBtnView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which hands
    // the clicked view to the target's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'mChatBtn' and method 'onClick'");
    target.mChatBtn = Utils.castView(view, R.id.ll_chat, "field 'mChatBtn'", LinearLayout.class);
    chatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mClickContainer = Utils.findRequiredViewAsType(source, R.id.fl_clickContainer, "field 'mClickContainer'", FrameLayout.class);
    target.mBlocksDescendants = Utils.findRequiredViewAsType(source, R.id.ll_containerSections, "field 'mBlocksDescendants'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_analytic_items, "field 'mShowAnalytics' and method 'onClick'");
    target.mShowAnalytics = Utils.castView(view, R.id.show_analytic_items, "field 'mShowAnalytics'", CheckedTextView.class);
    showAnalyticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mElementsContainer = Utils.findRequiredViewAsType(source, R.id.cv_elementsContainer, "field 'mElementsContainer'", CardView.class);
    target.mAccRanking = Utils.findRequiredViewAsType(source, R.id.tv_acRanking, "field 'mAccRanking'", TextView.class);
    target.mAccRankingThisMonth = Utils.findRequiredViewAsType(source, R.id.tv_acRankingThisMonth, "field 'mAccRankingThisMonth'", TextView.class);
    target.mAccRankingLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_acRankingLastMonth, "field 'mAccRankingLastMonth'", TextView.class);
    target.mStreakDays = Utils.findRequiredViewAsType(source, R.id.tv_upline_streak_days, "field 'mStreakDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_uplineStreakContainer, "field 'mStreakDaysContainer' and method 'onClick'");
    target.mStreakDaysContainer = Utils.castView(view, R.id.cv_uplineStreakContainer, "field 'mStreakDaysContainer'", CardView.class);
    streakContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mConnectionBase = Utils.findRequiredViewAsType(source, R.id.cv_connectBase, "field 'mConnectionBase'", CardView.class);
    target.mConnectionDescription = Utils.findRequiredViewAsType(source, R.id.tv_connectionDescription, "field 'mConnectionDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_connectionEmail, "field 'mConnectionEmail' and method 'onClick'");
    target.mConnectionEmail = Utils.castView(view, R.id.et_connectionEmail, "field 'mConnectionEmail'", EditText.class);
    connectionEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connectBtn, "field 'mConnectionBtn' and method 'onClick'");
    target.mConnectionBtn = Utils.castView(view, R.id.tv_connectBtn, "field 'mConnectionBtn'", TextView.class);
    connectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // mEmptyViewBottom is a plain View, so no cast is needed.
    target.mEmptyViewBottom = Utils.findRequiredView(source, R.id.v_emptyView, "field 'mEmptyViewBottom'");
    // fl_home has a click handler but no field in AccountView, so only the listener and this
    // reference for unbind are kept.
    view = Utils.findRequiredView(source, R.id.fl_home, "method 'onClick'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Reads and clears the target before anything else, so a repeated call fails at once with
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    AccountView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mProgressBar = null;
    target.mActionBar = null;
    target.mRecyclerViewTeams = null;
    target.mAccountStats = null;
    target.mEditBtn = null;
    target.mChatBtn = null;
    target.mClickContainer = null;
    target.mBlocksDescendants = null;
    target.mShowAnalytics = null;
    target.mElementsContainer = null;
    target.mAccRanking = null;
    target.mAccRankingThisMonth = null;
    target.mAccRankingLastMonth = null;
    target.mStreakDays = null;
    target.mStreakDaysContainer = null;
    target.mConnectionBase = null;
    target.mConnectionDescription = null;
    target.mConnectionEmail = null;
    target.mConnectionBtn = null;
    target.mEmptyViewBottom = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, each of
    // which holds the target.
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    chatBtnView.setOnClickListener(null);
    chatBtnView = null;
    showAnalyticsView.setOnClickListener(null);
    showAnalyticsView = null;
    streakContainerView.setOnClickListener(null);
    streakContainerView = null;
    connectionEmailView.setOnClickListener(null);
    connectionEmailView = null;
    connectBtnView.setOnClickListener(null);
    connectBtnView = null;
    homeView.setOnClickListener(null);
    homeView = null;

    // The base class's bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
