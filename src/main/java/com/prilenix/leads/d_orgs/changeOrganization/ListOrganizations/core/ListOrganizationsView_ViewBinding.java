/*
 * Binds the views of the organizations list layout to fields of a ListOrganizationsView and sends
 * clicks on the home icon to its onClick, then releases them all in unbind. The constructor must
 * run against an inflated view tree containing every listed id, and unbind may run only once per
 * binding.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prilenix.leads.R;

public final class ListOrganizationsView_ViewBinding implements Unbinder {
  private ListOrganizationsView target;

  private View view7f0a059e;

  public ListOrganizationsView_ViewBinding(ListOrganizationsView target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field when the id is absent
    // from source, so a layout missing any of these views fails here at bind time rather than
    // later with a null.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    // Kept so unbind can detach the listener, which otherwise keeps the target reachable through
    // the anonymous class.
    view7f0a059e = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap on home reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ListOrganizationsView target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mHome = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mProgressBar = null;

    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
  }
}
