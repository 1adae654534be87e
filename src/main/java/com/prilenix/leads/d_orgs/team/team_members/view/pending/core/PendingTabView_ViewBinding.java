/*
 * Connects a PendingTabView to its inflated layout: the constructor looks up four required views
 * by id, stores them in the target's fields, and installs a debouncing click listener on the root
 * that forwards to target.onClick. unbind reverses all of this.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public class PendingTabView_ViewBinding implements Unbinder {
  private PendingTabView target;

  private View viewSource;

  public PendingTabView_ViewBinding(final PendingTabView target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.tv_recycler_empty_elems, "field 'mEmptyTextView'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_emptyMembers, "field 'mEmptyLayout'", LinearLayout.class);
    viewSource = source;
    // The debouncing listener drops clicks that follow one another too quickly.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PendingTabView target = this.target;
    // A second unbind throws, since the first one clears target.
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
