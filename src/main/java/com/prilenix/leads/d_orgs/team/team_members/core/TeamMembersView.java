/*
 * Builds and drives the team members screen. The constructor inflates the layout and passes it to
 * TranslucentBarManager with a transparent colour. attachView binds the widgets, and initView then
 * styles the toolbar, search field and pager from a TeamMembersModel. User actions leave the view
 * as integers: each click on a bound widget emits its view id on itemClicks, and swipe-to-refresh
 * emits 10001 on the same stream. The floating action menu reports its expand and collapse back to
 * this class, which resizes and shades the layout behind it. Widget fields are null until
 * attachView and again after detachView, so initView and the show/hide methods belong between
 * those two calls.
 */
package com.prilenix.leads.d_orgs.team.team_members.core;

import androidx.appcompat.widget.AppCompatImageView;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.d_orgs.team.team_members.TeamMembersFragment;
import com.prilenix.leads.d_orgs.team.team_members.list.MembersPagerAdapter;
import com.prilenix.leads.d_orgs.team.team_members.list.OwnerPagerAdapter;
import com.prilenix.leads.d_orgs.team.team_members.view.active.ActiveTabFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kom.raw.base_app.abstracts.AbsTabSelectedListener;
import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.utilits.UiUtils;
import kom.raw.base_app.view.custom.NonSwipeableViewPager;
import kom.raw.base_app.view.custom.fab.FloatingActionButton;
import kom.raw.base_app.view.custom.fab.FloatingActionsMenu;
import kom.raw.translucent_statusbar.TranslucentBarManager;

public class TeamMembersView extends BaseParamsView implements BaseView, SwipeRefreshLayout.OnRefreshListener, FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {

    private View mView;
    private Unbinder mUnbinder;
    /**
     * Set on the first menu expansion so the backing layout is sized only once; later expansions
     * reuse those params.
     */
    private boolean isAddedParrams = false;

    @BindView(R.id.iv_clear_search)
    ImageView mSearchClear;

    @BindView(R.id.search_view_custom)
    SearchView mSearchView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.v_toolbar_visibility)
    View mToolbarVisibility;

    @BindView(R.id.base_fab_layout)
    RelativeLayout mFabMenuBaseLayout;

    @BindView(R.id.fab_multiple_actions)
    FloatingActionsMenu mFabMenu;

    @BindView(R.id.action_add_members)
    FloatingActionButton mAddMember;

    @BindView(R.id.action_link_invitation)
    FloatingActionButton mLinkInvitation;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.collapsing_tabs)
    CollapsingToolbarLayout mCollapsingTabsToolbarLayout;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.iv_actionShowSearch)
    AppCompatImageView mToolbarActionSearch;

    @BindView(R.id.iv_home)
    AppCompatImageView mHome;

    @BindView(R.id.ll_home)
    LinearLayout mBaseHome;

    @BindView(R.id.actionbar_search_container)
    RelativeLayout mToolbarSearchContainer;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.team_members_pager)
    NonSwipeableViewPager mMembersViewPager;

    @BindView(R.id.tab_teamMembersTabLayout)
    TabLayout mMembersTabLayout;

    /**
     * Carries view ids from onClick and the refresh code 10001; as a PublishSubject it delivers
     * only to observers subscribed at the moment of emission and replays nothing.
     */
    private final PublishSubject<Integer> mItemClicks = PublishSubject.create();
    /**
     * Tab positions, pushed only by mMembersTabLayoutListener.
     */
    private final PublishSubject<Integer> mTabClicks = PublishSubject.create();

    private final MembersPagerAdapter mMemberPagerAdapter;
    private final OwnerPagerAdapter mOwnerPagerAdapter;

    public TeamMembersView(TeamMembersFragment fragment) {
        mOwnerPagerAdapter = new OwnerPagerAdapter(fragment);
        mMemberPagerAdapter = new MembersPagerAdapter(fragment);

        // Inflated with no parent, so the attach flag has no effect and the root is returned as
        // is; widgets are looked up from mView only later, in attachView.
        mView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_team_members, null,true);
        TranslucentBarManager translucentBarManager = new TranslucentBarManager(fragment);
        translucentBarManager.transparent(fragment, mView, R.color.transparent);
    }

    public View view() {
        return mView;
    }

    /**
     * Exposed as a plain Observable so callers can subscribe but cannot emit into the subject.
     */
    Observable<Integer> itemClicks() {return mItemClicks;}

    Observable<Integer> tabClicks() {
        return mTabClicks;
    }

    /**
     * Precondition: attachView has already bound the widgets, otherwise every field used here is
     * null.
     */
    public void initView(TeamMembersModel teamMembersModel) {
        ImageUtility.loadImageWithTint(teamMembersModel.getActivity(), mHome, teamMembersModel.getActionBarBack(), SingletonContext.getColor(R.color.imageTint));

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mToolbar.setTitle(teamMembersModel.getTeamDetails().getName());
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText));

        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText));
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)));
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background));
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background));

        mCollapsingTabsToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background));
        mCollapsingTabsToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background));

        RawTextUtils.setFont(teamMembersModel.getActivity(), mCollapsingToolbarLayout, R.font.font_poppins_semi_bold);

        toolbarRightImageActionParams(mHome);
        toolbarRightImageActionParams(mToolbarActionSearch);

        mToolbarActionSearch.setVisibility(View.VISIBLE);
        mToolbarActionSearch.setImageResource(R.drawable.ic_search_contact);

        ThemeViewUtils.setDrawableTint(mSearchClear.getDrawable(), SingletonContext.getColor(R.color.controlItemNormal));

        // setIconified(false) opens the text box, and clearFocus right after keeps it from taking
        // focus when the screen appears.
        mSearchView.setIconified(false);
        mSearchView.setQueryHint(SingletonContext.getString(R.string.search_member_hint));
        mSearchView.clearFocus();

        setSearchColor(mSearchView, SingletonContext.getColor(R.color.mainText), SingletonContext.getColor(R.color.subTextTransparent));
        initViewPager(teamMembersModel);

        // The tab bar and the FAB container start hidden; nothing in initView shows them again.
        mCollapsingTabsToolbarLayout.setVisibility(View.GONE);
        mFabMenuBaseLayout.setVisibility(View.GONE);

        if (mFabMenu != null) {
            // Waits for the menu's first layout pass, so the delayed expand below acts on a
            // measured view.
            mFabMenu.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // detachView may have cleared the binding before layout happens.
                    if (mFabMenu == null) return;
                    // Removed on its first call, so the check below runs once per initView.
                    UiUtils.removeOnGlobalLayoutListener(mFabMenu, this);

                    // When getActionTeamMembers() returns 0 the menu opens itself 500 ms after
                    // layout; any other value leaves it collapsed.
                    if (teamMembersModel.getActionTeamMembers() == 0) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again because detachView may null the field during the
                                // delay.
                                if (mFabMenu != null) mFabMenu.expand();
                            }
                        }, 500);
                    }
                }
            });
        }
    }

    private void initFabMenu(TeamMembersModel teamMembersModel) {
        mFabMenuBaseLayout.setVisibility(View.VISIBLE);
        mFabMenu.setOnFloatingActionsMenuUpdateListener(this);
        mFabMenu.setButtonColorNormal(ThemeViewUtils.parseColor(teamMembersModel.getColorPrimary().get()));
        mFabMenu.setButtonColorPressed(ThemeViewUtils.parseColor(teamMembersModel.getColorPrimary().get()));
        mFabMenu.update();

        mAddMember.setColorNormal(SingletonContext.getColor(R.color.layout_background));
        mAddMember.setColorPressed(SingletonContext.getColor(R.color.imageDefaultTint));
        mAddMember.setIcon(R.drawable.ic_add_from_contacts);
        mAddMember.update();

        mLinkInvitation.setColorNormal(SingletonContext.getColor(R.color.layout_background));
        mLinkInvitation.setColorPressed(SingletonContext.getColor(R.color.imageDefaultTint));
        mLinkInvitation.setIcon(R.drawable.ic_call_link);
        mLinkInvitation.update();
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // Binds every annotated field and the onClick handler against mView; the Unbinder is kept
        // so detachView can release them.
        mUnbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Nulls the widget fields; a second detachView without a new attachView throws
        // IllegalStateException from the binding.
        mUnbinder.unbind();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onRefresh() {
        // 10001 travels on the same stream as view ids, so subscribers tell a refresh apart from a
        // click by this value.
        mItemClicks.onNext(10001);
    }

    public void hideFab() {
        // Collapsed before hiding so it is not still expanded when showFab makes it visible again.
        mFabMenu.collapse();
        mFabMenu.setVisibility(View.GONE);
    }

    public void showFab() {
        mFabMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Search mode swaps the home block for the search container and shows mToolbarVisibility;
     * hideSearchView reverses exactly these three views.
     */
    public void showSearchView() {
        mBaseHome.setVisibility(View.GONE);
        mToolbarVisibility.setVisibility(View.VISIBLE);
        mToolbarSearchContainer.setVisibility(View.VISIBLE);
    }

    public void hideSearchView() {
        mBaseHome.setVisibility(View.VISIBLE);
        mToolbarVisibility.setVisibility(View.GONE);
        mToolbarSearchContainer.setVisibility(View.GONE);
    }

    public SearchView getSearchView() {
        return mSearchView;
    }

    public void hideRefresh() {
        // The null check allows a call after detachView has cleared the binding.
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
    }

    public int getTabPosition() {
        // Reads the pager, not the tab strip, so it also reflects pages changed through
        // setCurrentItem.
        return mMembersViewPager.getCurrentItem();
    }

    @Override
    public void changeBaseLayoutColor(boolean visible) {

    }

    @Override
    @OnClick({R.id.ll_home, R.id.action_link_invitation, R.id.action_add_members, R.id.iv_actionShowSearch, R.id.iv_clear_search})
    public void onClick(View view) {
        // Forwards the raw view id; only the five ids listed in @OnClick reach here, so
        // subscribers compare it against those R.id values.
        mItemClicks.onNext(view.getId());
    }

    /**
     * On selection, publishes the position before switching the pager to that page.
     */
    private TabLayout.OnTabSelectedListener mMembersTabLayoutListener = new AbsTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int tabPosition = tab.getPosition();
            mTabClicks.onNext(tabPosition);
            mMembersViewPager.setCurrentItem(tabPosition);
        }
    };

    private void initViewPager(TeamMembersModel teamMembersModel) {
        // A single page, so the pager holds exactly one fragment, built from the team details.
        Fragment[] pages = {
            ActiveTabFragment.newInstance(teamMembersModel.getTeamDetails())
        };

        // Pages go into the adapter before it is attached, so the pager sees the full list when
        // setAdapter runs.
        mMemberPagerAdapter.setPages(pages);
        mMembersViewPager.setAdapter(mMemberPagerAdapter);
    }

    @Override
    public void onMenuExpanded() {
        if (!isAddedParrams) {
            isAddedParrams = true;

            // Height is the menu height plus the action_bar dimension; for example a 420 px menu
            // and a 168 px action bar give a 588 px container anchored to the bottom.
            int actionBarHeight = mFabMenu.getHeight() + SingletonContext.getDimenPixel(R.dimen.action_bar);
            int marginBottom = SingletonContext.getDimenPixel(R.dimen.margin_x4);

            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight);
            params.gravity = Gravity.BOTTOM;

            mFabMenuBaseLayout.setLayoutParams(params);
            mFabMenuBaseLayout.setPadding(0, 0, marginBottom, marginBottom);
        }

        // Redrawn on every expansion because onMenuCollapsed clears the background.
        fillCustomGradient(mFabMenuBaseLayout);

        // While open, the container is clickable and focusable so it takes the touches itself
        // instead of passing them to the list behind, and it stops mirroring its parent's pressed
        // state.
        mFabMenuBaseLayout.setClickable(true);
        mFabMenuBaseLayout.setFocusable(true);
        mFabMenuBaseLayout.setDuplicateParentStateEnabled(false);
    }

    @Override
    public void onMenuCollapsed() {
        // Colour 0 is fully transparent ARGB and removes the gradient; touches pass through again
        // and the parent's state is mirrored as before expansion.
        mFabMenuBaseLayout.setBackgroundColor(0);
        mFabMenuBaseLayout.setClickable(false);
        mFabMenuBaseLayout.setFocusable(false);
        mFabMenuBaseLayout.setDuplicateParentStateEnabled(true);
    }
}
