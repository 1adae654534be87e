/*
 * Binds the TeamContentView's widget fields to views found in a source layout, and wires three of
 * them to the target's onClick. The constructor looks up each id in the source view and casts it
 * to the field's type; a missing view or a wrong type throws an error that names the field. The
 * three clickable views are kept in fields so unbind can detach their listeners. unbind may run
 * only once: it nulls every bound field and listener, and a second call throws
 * IllegalStateException.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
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

public final class TeamContentView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private TeamContentView target;

  /**
   * Held only so unbind can remove its click listener; the same holds for the next two fields.
   */
  private View view7f0a098b;

  private View view7f0a059e;

  private View view7f0a0401;

  public TeamContentView_ViewBinding(final TeamContentView target, View source) {
    this.target = target;

    View view;
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_teamAccountNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitleTeamTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title_team, "field 'mTitleTeamTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_own, "field 'mRecyclerView'", RecyclerView.class);
    target.mBaseEmptyCreate = Utils.findRequiredViewAsType(source, R.id.base_create, "field 'mBaseEmptyCreate'", CardView.class);
    target.mEmptyViewDescription = Utils.findRequiredViewAsType(source, R.id.tv_description_create, "field 'mEmptyViewDescription'", TextView.class);
    // Found as a plain View first because the same instance is both cast into the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_create, "field 'mEmptyBtnTextCreate' and method 'onClick'");
    target.mEmptyBtnTextCreate = Utils.castView(view, R.id.tv_btn_create, "field 'mEmptyBtnTextCreate'", TextView.class);
    view7f0a098b = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick, so fast
    // double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the one onClick, which receives the clicked view and must
        // tell the views apart itself.
        target.onClick(p0);
      }
    });
    target.mSharedContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title_shared, "field 'mSharedContentTitle'", TextView.class);
    target.mRecyclerViewSharedContent = Utils.findRequiredViewAsType(source, R.id.recycler_shared_content, "field 'mRecyclerViewSharedContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fab_recycler_action, "field 'mFab' and method 'onClick'");
    target.mFab = Utils.castView(view, R.id.fab_recycler_action, "field 'mFab'", FloatingActionButton.class);
    view7f0a0401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamContentView target = this.target;
    // Without this guard, a second unbind would throw NullPointerException at the listener calls
    // below, because the view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call stops at the guard above.
    this.target = null;

    target.mNestedScrollView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mTitleTeamTitle = null;
    target.mRecyclerView = null;
    target.mBaseEmptyCreate = null;
    target.mEmptyViewDescription = null;
    target.mEmptyBtnTextCreate = null;
    target.mSharedContentTitle = null;
    target.mRecyclerViewSharedContent = null;
    target.mHome = null;
    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mFab = null;

    // Removing the listeners drops their captured reference to target, so the view hierarchy no
    // longer reaches the TeamContentView through them.
    view7f0a098b.setOnClickListener(null);
    view7f0a098b = null;
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    view7f0a0401.setOnClickListener(null);
    view7f0a0401 = null;
  }
}
