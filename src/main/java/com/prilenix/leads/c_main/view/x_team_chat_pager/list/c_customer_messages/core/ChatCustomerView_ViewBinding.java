/*
 * Looks up the views of a ChatCustomerView inside a source view, stores them in its fields, and
 * sends clicks on four of them (search toggle, search clear, floating button, home) to
 * target.onClick. unbind reverses this once: it clears every field and detaches the four
 * listeners. The four saved view references exist only so that unbind can reach the clickable
 * views again after the target's fields are cleared.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenix.leads.R;

public final class ChatCustomerView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it as a one-shot guard.
     */
    private ChatCustomerView target;

    /**
     * Kept only for unbind, which must remove this view's listener after
     * target.mToolbarActionSearch has been set to null.
     */
    private View view7f0a0537;

    private View view7f0a0561;

    private View view7f0a0401;

    private View view7f0a059e;

    public ChatCustomerView_ViewBinding(final ChatCustomerView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from source or the view has a
        // different class; the quoted text names the field in that error.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyState = Utils.findRequiredViewAsType(source, R.id.ll_emptyState, "field 'mEmptyState'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The lookup and cast are split so the raw View is kept both for the field and for the
        // click listener; the description names the field and onClick for error reporting.
        view = Utils.findRequiredView(source, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch' and method 'onClick'");
        target.mToolbarActionSearch = Utils.castView(view, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch'", AppCompatImageView.class);
        view7f0a0537 = view;
        // DebouncingOnClickListener ignores a further click until the main thread re-enables it,
        // so a fast double tap reaches onClick once; the anonymous class captures target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same onClick, so that method has to tell the sources
                // apart from the clicked view it receives.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'mSearchClear' and method 'onClick'");
        target.mSearchClear = Utils.castView(view, R.id.iv_clear_search, "field 'mSearchClear'", AppCompatImageView.class);
        view7f0a0561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view_custom, "field 'searchView'", SearchView.class);
        target.mToolbarSearchContainer = Utils.findRequiredViewAsType(source, R.id.actionbar_search_container, "field 'mToolbarSearchContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.fab_recycler_action, "field 'mFab' and method 'onClick'");
        target.mFab = Utils.castView(view, R.id.fab_recycler_action, "field 'mFab'", FloatingActionButton.class);
        view7f0a0401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
        target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
        view7f0a059e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so the remaining steps can still reach the
        // view.
        ChatCustomerView target = this.target;
        // A second unbind fails here instead of dereferencing the listener fields, which are
        // already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the layout be released while the ChatCustomerView object itself
        // may live on.
        target.mProgressBar = null;
        target.mRecyclerView = null;
        target.mEmptyState = null;
        target.mSwipeRefreshLayout = null;
        target.mToolbarActionSearch = null;
        target.mSearchClear = null;
        target.searchView = null;
        target.mToolbarSearchContainer = null;
        target.mFab = null;
        target.mHome = null;
        target.mActionBar = null;
        target.mCollapsingToolbarLayout = null;
        target.mToolbar = null;

        // Removing the listeners drops the anonymous classes that still hold target, so the views
        // no longer keep it reachable.
        view7f0a0537.setOnClickListener(null);
        view7f0a0537 = null;
        view7f0a0561.setOnClickListener(null);
        view7f0a0561 = null;
        view7f0a0401.setOnClickListener(null);
        view7f0a0401 = null;
        view7f0a059e.setOnClickListener(null);
        view7f0a059e = null;
    }
}
