/*
 * Binds the prospects screen's widgets to fields of SingleProspectsView by resource id, and routes
 * taps on two views to its onClick. The constructor looks each view up under the given source view
 * through ButterKnife's findRequired calls, which fail fast with an exception naming the field if
 * an id is missing or has the wrong type. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind nulls the target's fields and listeners, and a second call throws
 * because the target is already cleared.
 */
package com.prilenix.leads.c_main.view.c_prospects.core;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public final class SingleProspectsView_ViewBinding implements Unbinder {
  private SingleProspectsView target;

  private View view7f0a00f3;

  private View view7f0a0690;

  public SingleProspectsView_ViewBinding(final SingleProspectsView target, View source) {
    this.target = target;

    View view;
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // btn_action both fills mSaveProspects and gets a listener, so it is looked up once and then
    // cast. The description names both uses so a failure reports each of them.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mSaveProspects' and method 'onClick'");
    target.mSaveProspects = Utils.castView(view, R.id.btn_action, "field 'mSaveProspects'", Button.class);
    view7f0a00f3 = view;
    // ButterKnife's DebouncingOnClickListener suppresses a repeat click that arrives before the
    // previous one was handled. It then forwards the tapped view, so onClick can tell btn_action
    // from ll_home.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_home is bound only for clicks and has no field on the target.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleProspectsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mSaveProspects = null;

    // Clearing the listeners drops the anonymous classes' hold on the target, so a view that
    // outlives the binding no longer reaches the unbound SingleProspectsView.
    view7f0a00f3.setOnClickListener(null);
    view7f0a00f3 = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
  }
}
