/*
 * Connects TeamMembersView's annotated fields to the widgets inside a given root view and routes
 * clicks on five of them to its onClick. The constructor runs when ButterKnife.bind is called from
 * attachView, and unbind, called from detachView, reverses it. Every lookup is required, so a
 * missing id or a widget of the wrong type makes binding fail with an exception that quotes the
 * field description. The clickable widgets are also kept in this class's own fields so that unbind
 * can detach their listeners after the target's fields are cleared.
 */
package com.prilenix.leads.d_orgs.team.team_members.core;

import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prilenix.leads.R;

import kom.raw.base_app.view.custom.NonSwipeableViewPager;
import kom.raw.base_app.view.custom.fab.FloatingActionButton;
import kom.raw.base_app.view.custom.fab.FloatingActionsMenu;

public class TeamMembersView_ViewBinding implements Unbinder {
    /**
     * The view being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private TeamMembersView target;

    /**
     * Hold the five clickable widgets, because unbind needs them after the matching target fields
     * have already been nulled.
     */
    private View view7f0a007c;
    private View view7f0a00d8;
    private View view7f0a008d;
    private View view7f0a0106;
    private View view7f0a00dc;

    public TeamMembersView_ViewBinding(final TeamMembersView target, View source) {
        this.target = target;


        // findRequiredViewAsType throws IllegalStateException when the id is absent from source,
        // naming the quoted field in the message.
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mCollapsingTabsToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_tabs, "field 'mCollapsingTabsToolbarLayout'", CollapsingToolbarLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Typed as plain View, so any widget class is accepted for this id.
        target.mToolbarVisibility = Utils.findRequiredView(source, R.id.v_toolbar_visibility, "field 'mToolbarVisibility'");

        target.mFabMenuBaseLayout = Utils.findRequiredViewAsType(source, R.id.base_fab_layout, "field 'mFabMenuBaseLayout'", RelativeLayout.class);
        target.mFabMenu = Utils.findRequiredViewAsType(source, R.id.fab_multiple_actions, "field 'mFabMenu'", FloatingActionsMenu.class);
        // Looked up once as a plain View and stored, then cast to the field's type; the same
        // instance receives the click listener.
        view7f0a007c = Utils.findRequiredView(source, R.id.action_add_members, "field 'mAddMember' and method 'onClick'");
        target.mAddMember = Utils.castView(view7f0a007c, R.id.action_add_members, "field 'mAddMember'", FloatingActionButton.class);
        // DebouncingOnClickListener filters out rapid repeated clicks; each listener passes the
        // clicked view to onClick, which publishes its id.
        view7f0a007c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view7f0a00dc = Utils.findRequiredView(source, R.id.action_link_invitation, "field 'mLinkInvitation' and method 'onClick'");
        target.mLinkInvitation = Utils.castView(view7f0a00dc, R.id.action_link_invitation, "field 'mLinkInvitation'", FloatingActionButton.class);
        view7f0a00dc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view7f0a0106 = Utils.findRequiredView(source, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch' and method 'onClick'");
        target.mToolbarActionSearch = Utils.castView(view7f0a0106, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch'", AppCompatImageView.class);
        view7f0a0106.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
        view7f0a008d = Utils.findRequiredView(source, R.id.ll_home, "field 'mBaseHome' and method 'onClick'");
        target.mBaseHome = Utils.castView(view7f0a008d, R.id.ll_home, "field 'mBaseHome'", LinearLayout.class);
        view7f0a008d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mToolbarSearchContainer = Utils.findRequiredViewAsType(source, R.id.actionbar_search_container, "field 'mToolbarSearchContainer'", RelativeLayout.class);
        view7f0a00d8 = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'mSearchClear' and method 'onClick'");
        target.mSearchClear = Utils.castView(view7f0a00d8, R.id.iv_clear_search, "field 'mSearchClear'", ImageView.class);
        view7f0a00d8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view_custom, "field 'mSearchView'", SearchView.class);

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mMembersViewPager = Utils.findRequiredViewAsType(source, R.id.team_members_pager, "field 'mMembersViewPager'", NonSwipeableViewPager.class);
        target.mMembersTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_teamMembersTabLayout, "field 'mMembersTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        TeamMembersView target = this.target;
        // A cleared target means unbind already ran, so a repeat call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the target from holding the widgets; the null checks in
        // TeamMembersView depend on these nulls.
        target.mCollapsingToolbarLayout = null;
        target.mCollapsingTabsToolbarLayout = null;
        target.mAppBarLayout = null;
        target.mToolbar = null;
        target.mToolbarVisibility = null;

        target.mFabMenuBaseLayout = null;
        target.mFabMenu = null;
        target.mAddMember = null;
        target.mLinkInvitation = null;

        target.mToolbarActionSearch = null;
        target.mHome = null;
        target.mBaseHome = null;
        target.mToolbarSearchContainer = null;
        target.mSearchClear = null;
        target.mSearchView = null;

        target.mSwipeRefreshLayout = null;
        target.mMembersViewPager = null;
        target.mMembersTabLayout = null;

        // Listeners are removed so the widgets no longer reach the target through the anonymous
        // listener objects.
        view7f0a007c.setOnClickListener(null);
        view7f0a007c = null;
        view7f0a00dc.setOnClickListener(null);
        view7f0a00dc = null;
        view7f0a0106.setOnClickListener(null);
        view7f0a0106 = null;
        view7f0a008d.setOnClickListener(null);
        view7f0a008d = null;
        view7f0a00d8.setOnClickListener(null);
        view7f0a00d8 = null;
    }
}
