/*
 * Builds the team content screen: it inflates the layout, binds its views through ButterKnife in
 * attachView, and sets up a three-page tabbed pager with a collapsing toolbar, an inline search
 * bar and a floating action button. Clicks on the home icon, the search icons and the FAB are not
 * handled here; each is passed on as its view id through the subject returned by listener(). Calls
 * must follow the order constructor, attachView, initView, because initView uses the bound fields;
 * detachView unbinds them again. The toolbar title, the FAB and the search icon are set per page
 * by setPageViewParams, from the first page selection and from the tab listener. A non-null chat
 * in the model switches to a mode with a light full-screen theme, a visible home icon, a hidden
 * FAB and one fixed title.
 */
package com.prilenix.leads.c_main.view.b_team_content.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.prilenix.leads.c_main.view.b_team_content.TeamContentPagerAdapter;
import com.prilenix.leads.c_main.view.b_team_content.TeamContentPagerFragment;
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.TeamContentFragment;
import com.prilenix.leads.c_main.view.x_landing.LandingsFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kom.raw.base_app.abstracts.AbsTabSelectedListener;
import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeScreenUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.view.custom.NonSwipeableViewPager;
import kom.raw.keyboard_events.util.KeyUtil;

public class TeamContentPagerView extends BaseParamsView implements BaseView, View.OnClickListener {

    /**
     * Emits the id of each clicked view; as a PublishSubject it keeps no past values, so a
     * subscriber added after a click never sees that click.
     */
    private final PublishSubject<Integer> mListener = PublishSubject.create();

    /**
     * Created in the constructor around the model and handed to initTabLayout in initViewPager.
     */
    private TabLayout.OnTabSelectedListener mTeamContentTabListener;
    private final TeamContentPagerAdapter mTeamContentPagerAdapter;

    @BindView(R.id.iv_home) ImageView mHome;
    @BindView(R.id.appBarLayout) AppBarLayout mActionBar;
    @BindView(R.id.collapsing_tabs) CollapsingToolbarLayout mCollapsingToolbarTabsLayout;
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.tab_TeamContentTabLayout) TabLayout mContentTabLayout;
    @BindView(R.id.content_viewpager) NonSwipeableViewPager mTeamContentViewPager;
    @BindView(R.id.iv_actionShowSearch) ImageView mToolbarActionSearch;
    @BindView(R.id.iv_clear_search) ImageView mSearchClear;
    @BindView(R.id.search_view_custom) SearchView mSearchView;
    @BindView(R.id.actionbar_search_container) RelativeLayout mToolbarSearchContainer;
    @BindView(R.id.fab_recycler_action) FloatingActionButton mFab;

    private Unbinder mUnbinder;

    protected View mView;
    public View view() {
        return mView;
    }

    /**
     * The host activity must be an RxAppCompatActivity, or the cast throws ClassCastException; the
     * layout is inflated with no parent, so mView is the layout's own root view.
     */
    public TeamContentPagerView(TeamContentPagerFragment fragment, TeamContentPagerModel model) {
        mTeamContentPagerAdapter = new TeamContentPagerAdapter((RxAppCompatActivity) fragment.requireActivity());
        mTeamContentTabListener = new AdsTabListener(model);
        mView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_team_content, null, true);
    }

    Observable<Integer> listener(){
        return mListener;
    }

    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        // Until this call every @BindView field is null, so initView and the other view methods
        // may only run after it.
        mUnbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unbinding nulls the view fields and removes the click listeners; a second call throws
        // IllegalStateException, and a call before attachView finds mUnbinder still null.
        mUnbinder.unbind();
    }

    void scrollOnResume(){
        // mActionBar is null after detachView, so the check turns a late call into a no-op.
        if(mActionBar != null){
            mActionBar.setExpanded(true, true);
        }
    }

    public void initView(TeamContentPagerModel model){

        if (model.getChat() != null) {
            // The full-screen status bar theme is applied only on API 23 and above; older devices
            // keep their current theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ThemeScreenUtils.applyMainFullScreenThemeLight(model.getWindow(), R.color.background, null, null);
            }
            ImageUtility.loadImageWithTint(model.getActivity(),
                    mHome,
                    model.getActionBarBack(),
                    SingletonContext.getColor(R.color.imageTint));
            mHome.setVisibility(View.VISIBLE);
            mFab.setVisibility(View.GONE);
        } else {
            mHome.setVisibility(View.GONE);
            // Color.parseColor throws IllegalArgumentException if the model's primary color string
            // cannot be parsed; the same string also colors the tab indicator and the selected tab
            // text.
            mFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(model.getColorPrimary().get())));
            mFab.setRippleColor(Color.parseColor(model.getColorPrimary().get()));
        }

        setupCollapsingToolbar(mToolbar, mActionBar);
        mCollapsingToolbarTabsLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background));
        mCollapsingToolbarTabsLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background));
        RawTextUtils.setFont(model.getActivity(), mCollapsingToolbarLayout, R.font.font_poppins_semi_bold);
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText));
        // initSearch runs before initViewPager on purpose: it makes the search icon visible, and
        // the first page selection then hides it again for page 0 outside chat mode.
        initSearch();
        initViewPager(model);
    }

    /**
     * Outside chat mode the title comes from the model for the position, and positions 0 to 2 set
     * the chrome; for example, position 1 hides the FAB and the search bar and shows the search
     * icon, while position 2 shows the FAB with the add-contact icon. Any other position only
     * changes the title. In chat mode the title is fixed and the FAB is left as initView set it.
     */
    public void setPageViewParams(TeamContentPagerModel model, int position) {
        if (model.getChat() == null) {
            String title = SingletonContext.getString(model.getTitleByPageID(position));
            mCollapsingToolbarLayout.setTitle(title);
            mToolbar.setTitle(title);
            switch (position) {
                case 0:
                    mFab.setVisibility(View.GONE);
                    mToolbarSearchContainer.setVisibility(View.GONE);
                    mToolbarActionSearch.setVisibility(View.GONE);
                    break;
                case 1:
                    mFab.setVisibility(View.GONE);
                    mToolbarSearchContainer.setVisibility(View.GONE);
                    mToolbarActionSearch.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mFab.setVisibility(View.VISIBLE);
                    mFab.setImageResource(R.drawable.ic_fab_contact_add);
                    mToolbarSearchContainer.setVisibility(View.GONE);
                    mToolbarActionSearch.setVisibility(View.GONE);
                    break;
            }
        } else {
            String title = SingletonContext.getString(R.string.select_file_team_content_title);
            mCollapsingToolbarLayout.setTitle(title);
            mToolbar.setTitle(title);
            mToolbarSearchContainer.setVisibility(View.GONE);
            mToolbarActionSearch.setVisibility(View.GONE);
        }
    }

    private void initViewPager(final TeamContentPagerModel model) {
        // The array order gives the tab positions: 0 and 2 are TeamContentFragment instances that
        // differ only in their second argument (true, then false), and 1 is LandingsFragment.
        Fragment[] mainFragments = new Fragment[]{
                TeamContentFragment.Companion.newInstance(model.isNeedToOpenSharedContent(),
                        true,
                        model.isFromChat()),
                LandingsFragment.newInstance(),
                TeamContentFragment.Companion.newInstance(model.isNeedToOpenSharedContent(),
                        false,
                        model.isFromChat()),
        };

        mTeamContentPagerAdapter.setPages(mainFragments);
        mTeamContentViewPager.setAdapter(mTeamContentPagerAdapter);
        // The number of neighbouring pages kept alive comes from the main_page_limit integer
        // resource.
        mTeamContentViewPager.setOffscreenPageLimit(mView.getResources().getInteger(R.integer.main_page_limit));
        initTabLayout(mTeamContentTabListener,
                mTeamContentViewPager,
                mTeamContentPagerAdapter,
                mContentTabLayout,
                model,
                SingletonContext.getColor(R.color.transparent)
        );
        // Page 0 is selected directly, so the tab text color and the page 0 chrome are applied
        // here and not only when the tab listener fires.
        selectPage(model, 0);
        mContentTabLayout.setSelectedTabIndicatorColor(Color.parseColor(model.getColorPrimary().get()));
    }

    @Override
    @OnClick({
            R.id.iv_clear_search,
            R.id.iv_home,
            R.id.iv_actionShowSearch,
            R.id.fab_recycler_action
    })
    public void onClick(View view) {
        // One handler serves all four views; subscribers tell them apart by the id.
        mListener.onNext(view.getId());
    }

    private void initSearch() {
        mToolbarActionSearch.setVisibility(View.VISIBLE);
        mToolbarActionSearch.setImageResource(R.drawable.ic_search_contact);
        ThemeViewUtils.setDrawableTint(mSearchClear.getDrawable(), SingletonContext.getColor(R.color.imageDefaultTint));
        // Un-iconifying shows the query field inline; clearFocus then drops the focus it gains, so
        // the field does not start focused.
        mSearchView.setIconified(false);
        mSearchView.setQueryHint(SingletonContext.getString(R.string.search_landings_hint));
        mSearchView.clearFocus();
        setSearchColor(mSearchView, SingletonContext.getColor(R.color.mainText), SingletonContext.getColor(R.color.subTextTransparent));
    }

    public SearchView getSearchView() {
        return mSearchView;
    }

    /**
     * Collapses the app bar with animation while the search bar is shown in place of the search
     * icon.
     */
    public void showSearchView() {
        mToolbarSearchContainer.setVisibility(View.VISIBLE);
        mToolbarActionSearch.setVisibility(View.GONE);
        if(mActionBar != null){
            mActionBar.setExpanded(false, true);
        }
    }

    /**
     * Does not re-expand the app bar that showSearchView collapsed.
     */
    public void hideSearchView() {
        mToolbarSearchContainer.setVisibility(View.GONE);
        mToolbarActionSearch.setVisibility(View.VISIBLE);
    }

    private void selectPage(TeamContentPagerModel model, int pageIndex) {
        // getTabAt returns null for an index with no tab; the pager item and the page chrome are
        // still set in that case.
        TabLayout.Tab tab = mContentTabLayout.getTabAt(pageIndex);
        if (tab != null) {
            tab.select();
            mTeamContentPagerAdapter.setTabTextColor(tab, Color.parseColor(model.getColorPrimary().get()));
        }
        mTeamContentViewPager.setCurrentItem(pageIndex);
        setPageViewParams(model, pageIndex);
    }

    public int getTabPosition() {
        // TabLayout returns -1 when no tab is selected.
        return mContentTabLayout.getSelectedTabPosition();
    }

    /**
     * Both progress methods are empty; this view shows no progress indicator.
     */
    @Override public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * On each tab selection it hides the soft keyboard, lets the adapter restyle the tabs through
     * tabDynamicSelector, and then updates the toolbar, FAB and search icon for the new position.
     */
    private class AdsTabListener extends AbsTabSelectedListener {
        private final TeamContentPagerModel mModel;

        public AdsTabListener(TeamContentPagerModel model) {
            mModel = model;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            KeyUtil.hideKeyboard(mModel.getActivity());
            mTeamContentPagerAdapter.tabDynamicSelector(mModel,
                    mContentTabLayout,
                    tab,
                    position
            );
            setPageViewParams(mModel, position);
        }
    }
}
