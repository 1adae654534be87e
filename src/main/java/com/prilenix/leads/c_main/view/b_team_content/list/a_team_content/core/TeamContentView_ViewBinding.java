/*
 * Connects TeamContentView's annotated fields to views in its inflated layout and later
 * disconnects them. The constructor looks up each id in the source view, failing with an exception
 * if one is missing or of the wrong type, and routes clicks on tv_btn_create to the view's
 * onClick. unbind clears every field and that listener, and works only once.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public class TeamContentView_ViewBinding implements Unbinder {
    private TeamContentView target;

    /**
     * Kept separately so unbind can remove the button's click listener after the target field is
     * nulled.
     */
    private View mEmptyBtnView;

    public TeamContentView_ViewBinding(final TeamContentView target, View source) {
        this.target = target;

        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_teamAccountNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTitleTeamTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title_team, "field 'mTitleTeamTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_own, "field 'mRecyclerView'", RecyclerView.class);
        target.mBaseEmptyCreate = Utils.findRequiredViewAsType(source, R.id.base_create, "field 'mBaseEmptyCreate'", CardView.class);
        target.mEmptyViewDescription = Utils.findRequiredViewAsType(source, R.id.tv_description_create, "field 'mEmptyViewDescription'", TextView.class);
        // Looked up as a plain View first because it serves both the field and the click binding;
        // the error text names both.
        mEmptyBtnView = Utils.findRequiredView(source, R.id.tv_btn_create, "field 'mEmptyBtnTextCreate' and method 'onClick'");
        target.mEmptyBtnTextCreate = Utils.castView(mEmptyBtnView, R.id.tv_btn_create, "field 'mEmptyBtnTextCreate'", TextView.class);
        // The debouncing listener filters out rapid repeat taps before calling onClick.
        mEmptyBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mSharedContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title_shared, "field 'mSharedContentTitle'", TextView.class);
        target.mRecyclerViewSharedContent = Utils.findRequiredViewAsType(source, R.id.recycler_shared_content, "field 'mRecyclerViewSharedContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeamContentView target = this.target;
        // A second unbind throws here, because target was set to null on the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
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

        // Clearing the listener drops the button's reference to this binding and, through it, to
        // the target.
        mEmptyBtnView.setOnClickListener(null);
        mEmptyBtnView = null;
    }
}
