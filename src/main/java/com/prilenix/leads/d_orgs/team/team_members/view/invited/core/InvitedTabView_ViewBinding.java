/*
 * Looks up the four views InvitedTabView declares with @BindView in the inflated layout and routes
 * clicks on the root view to its onClick(View); unbind reverses both.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited.core;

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

public class InvitedTabView_ViewBinding implements Unbinder {
  private InvitedTabView target;

  private View viewSource;

  @UiThread
  public InvitedTabView_ViewBinding(final InvitedTabView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type, naming the field
    // in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.tv_recycler_empty_elems, "field 'mEmptyTextView'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_emptyMembers, "field 'mEmptyLayout'", LinearLayout.class);
    viewSource = source;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedTabView target = this.target;
    // The target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mEmptyTextView = null;
    target.mEmptyLayout = null;

    // Removing the listener stops the root view from keeping a reference to the target.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
