/*
 * Inflates the team chat layout and owns its widgets. They are bound with ButterKnife in
 * attachView and unbound in detachView. Both pager adapters are built up front, and the presenter
 * calls initViewPager (two chat pages) or initTwilioViewPager (the same plus an SMS page) once
 * Twilio status is known. Taps on the FAB, search, clear and refresh controls are pushed as view
 * IDs through a PublishSubject the presenter subscribes to. Every page change, from a tab tap or
 * selectPage, runs setPageViewParams to set the title, search hint and visible toolbar controls.
 * The model's Twilio flag decides which adapter styles the tabs.
 */
package com.prilenix.leads.c_main.view.b_team_chat.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.c_main.view.b_team_chat.TeamChatPagerAdapter;
import com.prilenix.leads.c_main.view.b_team_chat.TeamChatPagerFragment;
import com.prilenix.leads.c_main.view.b_team_chat.TeamSMSChatPagerAdapter;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.ChatSMSFragment;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.ChatHistoryFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kom.raw.base_app.abstracts.AbsTabSelectedListener;
import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.view.custom.NonSwipeableViewPager;
import kom.raw.keyboard_events.util.KeyUtil;

public class TeamChatPagerView extends BaseParamsView implements BaseView, View.OnClickListener {
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.appBarLayout) AppBarLayout mActionBar;
    @BindView(R.id.collapsing_toolbar)  CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.collapsing_tabs) CollapsingToolbarLayout mCollapsingToolbarTabsLayout;
    @BindView(R.id.tab_TeamChatTabLayout) TabLayout mMainSocialTabLayout;
    @BindView(R.id.chat_viewpager) NonSwipeableViewPager mTeamChatViewPager;
    @BindView(R.id.fab_recycler_action) FloatingActionButton mFab;
    @BindView(R.id.iv_actionShowSearch) ImageView mToolbarActionSearch;
    @BindView(R.id.actionbar_search_container) RelativeLayout mToolbarSearchContainer;
    @BindView(R.id.iv_clear_search) ImageView mSearchClear;
    @BindView(R.id.search_view_custom) SearchView mSearchView;
    @BindView(R.id.ll_refresh) LinearLayout mRefreshContainer;

    private Unbinder mUnbinder;

    /**
     * A PublishSubject keeps no history, so clicks made before the presenter subscribes are not
     * delivered.
     */
    private final PublishSubject<Integer> mListener = PublishSubject.create();
    private final TeamChatPagerAdapter mTeamChatPagerAdapter;
    private final TeamSMSChatPagerAdapter mTeamSMSChatPagerAdapter;
    private TabLayout.OnTabSelectedListener mTeamChatTabListener;

    protected View mView;

    public View view() {
        return mView;
    }

    public TeamChatPagerView(TeamChatPagerFragment fragment, TeamChatPagerModel model) {
        //InitAdapterAndListener
        mTeamChatPagerAdapter = new TeamChatPagerAdapter((RxAppCompatActivity)fragment.getActivity());
        mTeamSMSChatPagerAdapter = new TeamSMSChatPagerAdapter((RxAppCompatActivity) fragment.requireActivity());
        // The tab listener keeps this model for its lifetime and reads its Twilio flag on every
        // tab change.
        mTeamChatTabListener = new AdsTabListener(model);
        //InitView
        mView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_team_chat, null, true);
    }

    Observable<Integer> listener() {
        return mListener;
    }

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        // Binding happens here rather than in the constructor. The @BindView fields are null until
        // attachView runs, so initView and the pager methods need it first.
        mUnbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void detachView() {
        super.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
    void scrollOnResume() {
        if(mActionBar != null){
            mActionBar.setExpanded(true,true);
        }

    }

    public void initView(TeamChatPagerModel model) {
        setupCollapsingToolbar(mToolbar, mActionBar);
        // The colour preference is parsed with Color.parseColor, which throws
        // IllegalArgumentException for a string it cannot parse. The same applies to the other
        // parseColor calls below.
        mFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(model.getColorPrimary().get())));
        mFab.setRippleColor(Color.parseColor(model.getColorPrimary().get()));
        mCollapsingToolbarTabsLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background));
        mCollapsingToolbarTabsLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background));
        RawTextUtils.setFont(model.getActivity(), mCollapsingToolbarLayout, R.font.font_poppins_semi_bold);
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText));
        initSearch();
    }

    /**
     * Sets the toolbar for each page: 0 hides search, FAB and refresh; 1 shows the search button
     * and the chat FAB; 2 shows only the refresh control. Case 1 leaves the search container as it
     * is, so an open search stays open. Positions beyond 2 change only the title, to the empty
     * string.
     */
    public void setPageViewParams(TeamChatPagerModel model, int position) {
        mCollapsingToolbarLayout.setTitle(SingletonContext.getString(model.getTitleByPageID(position)));
        mToolbar.setTitle(SingletonContext.getString(model.getTitleByPageID(position)));
        switch (position) {
            case 0: {
                mSearchView.setQueryHint("");
                mFab.setVisibility(View.GONE);
                mToolbarSearchContainer.setVisibility(View.GONE);
                mToolbarActionSearch.setVisibility(View.GONE);
                mRefreshContainer.setVisibility(View.GONE);
                break;
            }
            case 1: {
                mSearchView.setQueryHint(SingletonContext.getString(R.string.search_chat_hint));
                mFab.setVisibility(View.VISIBLE);
                mFab.setImageResource(R.drawable.ic_show_chat);
                mToolbarActionSearch.setVisibility(View.VISIBLE);
                mRefreshContainer.setVisibility(View.GONE);
                break;
            }
            case 2: {
                mSearchView.setQueryHint("");
                mFab.setVisibility(View.GONE);
                mFab.setImageResource(R.drawable.ic_refresh);
                mToolbarSearchContainer.setVisibility(View.GONE);
                mToolbarActionSearch.setVisibility(View.GONE);
                mRefreshContainer.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    public void initViewPager(TeamChatPagerModel model) {

        // Both chat pages get the same notification chat ID and differ only in the boolean flag.
        Fragment[] pages = {ChatHistoryFragment.Companion.newInstance(model.getNotificationChatID(), true), ChatHistoryFragment.Companion.newInstance(model.getNotificationChatID(), false)};

        mTeamChatPagerAdapter.setPages(pages);
        mTeamChatViewPager.setAdapter(mTeamChatPagerAdapter);
        mTeamChatViewPager.setOffscreenPageLimit(mView.getResources().getInteger(R.integer.main_page_limit));
        initTabLayout(mTeamChatTabListener, mTeamChatViewPager, mTeamChatPagerAdapter, mMainSocialTabLayout, model, SingletonContext.getColor(R.color.transparent));
        // Runs after initTabLayout so tab 0 exists and gets coloured. It also applies page 0's
        // toolbar state.
        selectPage(model, 0);
        mMainSocialTabLayout.setSelectedTabIndicatorColor(Color.parseColor(model.getColorPrimary().get()));
    }

    public void initTwilioViewPager(TeamChatPagerModel model) {
        Fragment[] pages = {ChatHistoryFragment.Companion.newInstance(model.getNotificationChatID(), true),
                ChatHistoryFragment.Companion.newInstance(model.getNotificationChatID(), false),
                ChatSMSFragment.Companion.newInstance(model.getNotificationSMSPhone())};

        mTeamSMSChatPagerAdapter.setPages(pages);
        mTeamChatViewPager.setAdapter(mTeamSMSChatPagerAdapter);
        mTeamChatViewPager.setOffscreenPageLimit(mView.getResources().getInteger(R.integer.main_page_limit));
        initTabLayout(mTeamChatTabListener, mTeamChatViewPager, mTeamSMSChatPagerAdapter, mMainSocialTabLayout, model, SingletonContext.getColor(R.color.transparent));
        selectPage(model, 0);
        mMainSocialTabLayout.setSelectedTabIndicatorColor(Color.parseColor(model.getColorPrimary().get()));
    }

    @Override
    @OnClick({R.id.fab_recycler_action, R.id.iv_clear_search, R.id.iv_actionShowSearch, R.id.iv_refresh})
    public void onClick(View v) {
        // Emits the clicked view's ID, which the presenter's switch maps to an action.
        mListener.onNext(v.getId());
    }

    private void initSearch() {
        mToolbarActionSearch.setVisibility(View.VISIBLE);
        mToolbarActionSearch.setImageResource(R.drawable.ic_search_contact);
        ThemeViewUtils.setDrawableTint(mSearchClear.getDrawable(), SingletonContext.getColor(R.color.imageDefaultTint));
        mSearchView.setIconified(false);
        // The field is expanded but unfocused, so the keyboard does not open when the screen
        // appears.
        mSearchView.clearFocus();
        setSearchColor(mSearchView, SingletonContext.getColor(R.color.mainText), SingletonContext.getColor(R.color.subTextTransparent));
    }

    public SearchView getSearchView() {
        return mSearchView;
    }

    public void showSearchView() {
        mToolbarSearchContainer.setVisibility(View.VISIBLE);
        mToolbarActionSearch.setVisibility(View.GONE);
        if(mActionBar != null){
            // Collapses the app bar with animation while the search field is shown.
            mActionBar.setExpanded(false,true);
        }
    }

    public void hideSearchView() {
        mToolbarSearchContainer.setVisibility(View.GONE);
        mToolbarActionSearch.setVisibility(View.VISIBLE);
    }

    public void selectPage(TeamChatPagerModel model, int position) {
        // getTabAt returns null for an out-of-range index; the tab is then neither selected nor
        // coloured. The pager and toolbar are still updated.
        TabLayout.Tab tab = mMainSocialTabLayout.getTabAt(position);
        if(tab != null) {
            tab.select();
            if (model.getIsTwilioAvailable()){
                mTeamSMSChatPagerAdapter.setTabTextColor(tab, Color.parseColor(model.getColorPrimary().get()));
            }else {
                mTeamChatPagerAdapter.setTabTextColor(tab, Color.parseColor(model.getColorPrimary().get()));
            }
        }

        mTeamChatViewPager.setCurrentItem(position);
        setPageViewParams(model, position);
    }

    public int getTabPosition(){
        // TabLayout returns -1 when no tab is selected.
        return mMainSocialTabLayout.getSelectedTabPosition();
    }

//Listeners
    private class AdsTabListener extends AbsTabSelectedListener {
        private final TeamChatPagerModel mModel;
        public AdsTabListener(TeamChatPagerModel model) {
            mModel = model;
        }
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int tabPosition = tab.getPosition();
            KeyUtil.hideKeyboard(mModel.getActivity());
            // Uses the adapter that matches the one the presenter's Twilio result set on the
            // pager.
            if(mModel.getIsTwilioAvailable()) {
                mTeamSMSChatPagerAdapter.tabDynamicSelector(mModel, mMainSocialTabLayout, tab, tabPosition);
            }else {
                mTeamChatPagerAdapter.tabDynamicSelector(mModel, mMainSocialTabLayout, tab, tabPosition);
            }
            setPageViewParams(mModel,tabPosition);

        }
    }
}
