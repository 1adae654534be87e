/*
 * Connects ActiveTabView's bound fields to views looked up by id in the inflated layout, and
 * routes clicks on the root view to target.onClick. Each lookup throws if the id is missing or the
 * view has another type. unbind nulls those fields and removes the click listener, and a second
 * call throws because the target is already cleared.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public class ActiveTabView_ViewBinding implements Unbinder {
  private ActiveTabView target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewSource;

  @UiThread
  public ActiveTabView_ViewBinding(final ActiveTabView target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.tv_recycler_empty_elems, "field 'mEmptyTextView'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_emptyMembers, "field 'mEmptyLayout'", LinearLayout.class);
    viewSource = source;
    view = source;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveTabView target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mEmptyTextView = null;
    target.mEmptyLayout = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
