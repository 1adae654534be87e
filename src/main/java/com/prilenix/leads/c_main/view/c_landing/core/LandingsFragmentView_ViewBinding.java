/*
 * Binds and releases the three views of LandingsFragmentView by resource id; ButterKnife.bind
 * returns this binding in attachView.
 */
package com.prilenix.leads.c_main.view.c_landing.core;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public class LandingsFragmentView_ViewBinding implements Unbinder {
    private LandingsFragmentView target;

    public LandingsFragmentView_ViewBinding(LandingsFragmentView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LandingsFragmentView target = this.target;
        // A second unbind throws because the first call cleared the target; the fields are then
        // nulled so the view no longer holds them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressBar = null;
        target.mSwipeRefreshLayout = null;
    }
}
