/*
 * Binds TeamsView's widget fields to views found under the source root by resource id, and routes
 * clicks on four views (create button text, refer icon, install-keyboard action, close icon) to
 * TeamsView.onClick. The constructor looks up each required view and casts it, throwing if an id
 * is absent or the view has the wrong type. The four clickable views are kept in fields so unbind
 * can detach their listeners. unbind then nulls every bound field and may succeed only once per
 * binding.
 */
package com.prilenix.leads.c_main.view.x_teams.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenix.leads.R;

@SuppressWarnings("all")
public final class TeamsView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TeamsView target;

  private View viewBtnCreate;

  private View viewRefer;

  private View viewActionInstallKeyboard;

  private View viewClose;

  public TeamsView_ViewBinding(final TeamsView target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so the same view object receives both the typed field and
    // the click listener.
    View view;
    target.mBase = Utils.findRequiredViewAsType(source, R.id.cl_base, "field 'mBase'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_teamAccountNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBaseEmptyCreate = Utils.findRequiredViewAsType(source, R.id.base_create, "field 'mBaseEmptyCreate'", CardView.class);
    // Looked up untyped and then cast, instead of with findRequiredViewAsType, because the plain
    // View is also needed to attach the listener and to store in viewBtnCreate.
    view = Utils.findRequiredView(source, R.id.tv_btn_create, "field 'mEmptyBtnTextCreate' and method 'onClick'");
    target.mEmptyBtnTextCreate = Utils.castView(view, R.id.tv_btn_create, "field 'mEmptyBtnTextCreate'", TextView.class);
    viewBtnCreate = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every listener
    // passes the clicked view along, so onClick must tell the four sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab_recycler_action, "field 'mFab'", FloatingActionButton.class);
    target.mEmptyTeamsContainer = Utils.findRequiredViewAsType(source, R.id.rl_emptyTeams, "field 'mEmptyTeamsContainer'", RelativeLayout.class);
    target.mInputModeReminder = Utils.findRequiredViewAsType(source, R.id.cl_inputModeReminder, "field 'mInputModeReminder'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_refer, "field 'mReferIcon' and method 'onClick'");
    target.mReferIcon = Utils.castView(view, R.id.iv_refer, "field 'mReferIcon'", ImageView.class);
    viewRefer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The install-keyboard and close views are bound for clicks only. No TeamsView field receives
    // them, so viewActionInstallKeyboard and viewClose are the only references to them.
    view = Utils.findRequiredView(source, R.id.mb_actionInstallKeyboard, "method 'onClick'");
    viewActionInstallKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TeamsView target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the widget fields, and the local copy is used for the rest, so
    // the binding stops holding the TeamsView.
    this.target = null;

    target.mBase = null;
    target.mToolbar = null;
    target.mNestedScrollView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBaseEmptyCreate = null;
    target.mEmptyBtnTextCreate = null;
    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mFab = null;
    target.mEmptyTeamsContainer = null;
    target.mInputModeReminder = null;
    target.mReferIcon = null;

    // The listeners are removed because each anonymous listener captures target, and a listener
    // left on a view would keep the TeamsView reachable.
    viewBtnCreate.setOnClickListener(null);
    viewBtnCreate = null;
    viewRefer.setOnClickListener(null);
    viewRefer = null;
    viewActionInstallKeyboard.setOnClickListener(null);
    viewActionInstallKeyboard = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
