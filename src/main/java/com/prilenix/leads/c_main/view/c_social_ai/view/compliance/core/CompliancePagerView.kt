/*
 * Builds and drives a compliance check screen: it inflates the layout, binds its views, styles the
 * collapsing toolbars and fills a ViewPager2 with result pages linked to a TabLayout. The owner
 * must call attachView before initView, because the bound fields are lateinit. After that it calls
 * either initViewPager (three pages) or initViewPagerLowRisk (two pages); both variants share the
 * same pager and tab strip. Taps on the home icon are pushed as view ids through a PublishSubject
 * exposed by listener(), and page changes go through one of two inner callbacks that hide the
 * keyboard, restyle the selected tab and record a statistic label.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.faltenreich.skeletonlayout.SkeletonLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.CompliancePagerAdapter
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.CompliancePagerFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.LowRiskCompliancePagerAdapter
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.ImprovementsFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.OriginalFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.SuggestedFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.view.custom.fab.FloatingActionsMenu
import kom.raw.keyboard_events.util.KeyUtil

/**
 * The class is its own click listener and floating menu listener, but the menu callbacks are
 * empty, so only onClick has an effect.
 */
class CompliancePagerView(
    context: CompliancePagerFragment,
    model: CompliancePagerModel
) : BaseParamsView(), BaseView, View.OnClickListener,
    FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
    /**
     * These lateinit fields are filled by ButterKnife.bind in attachView, and reading any of them
     * before then throws.
     */
    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.collapsing_tabs)
    lateinit var mCollapsingToolbarTabsLayout: CollapsingToolbarLayout

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.tab_trainTabLayout)
    lateinit var mMainTabLayout: TabLayout

    @BindView(R.id.vp_trainViewpager)
    lateinit var mTrainAIPagerPagerView: ViewPager2

    @BindView(R.id.sk_base)
    lateinit var mSkeleton: SkeletonLayout

    private var mUnbinder: Unbinder? = null

    protected var mView: View =
        LayoutInflater.from(context.context)
            .inflate(R.layout.fragment_compliance_pager, null, true)
    /**
     * Click ids reach only the subscribers present at that moment, because a PublishSubject does
     * not replay, so subscribe before the user can tap.
     */
    private val mListener = PublishSubject.create<Int>()

    /**
     * requireActivity throws if the fragment is not attached, so this view must be created after
     * attachment, and the cast requires the host to be an RxAppCompatActivity.
     */
    private val mCompliancePagerAdapter =
        CompliancePagerAdapter(context.requireActivity() as RxAppCompatActivity)
    private val mCompliancePagerListener: AdsTabListener =
        AdsTabListener(model)

    /**
     * This adapter is built eagerly next to the full one; which of the two ends up on the pager
     * depends on whether initViewPager or initViewPagerLowRisk runs.
     */
    private val mLowRiskCompliancePagerAdapter =
        LowRiskCompliancePagerAdapter(context.requireActivity() as RxAppCompatActivity)
    private val mLowRiskCompliancePagerListener: LowRiskAdsTabListener =
        LowRiskAdsTabListener(model)

    fun view(): View {
        return mView
    }

    /**
     * Returned as an Observable, so callers can subscribe but cannot push ids.
     */
    fun listener(): Observable<Int> {
        return mListener
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding happens here, so this must run before initView or any method that touches the
        // lateinit view fields.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The null check covers a detach without a prior attach.
        if (mUnbinder != null)
            mUnbinder!!.unbind()
    }

    fun scrollOnResume() {
        // The second argument animates the expansion.
        mActionBar.setExpanded(true, true)
    }

    fun initView(model: CompliancePagerModel, delegate: ComplianceDelegate) {
        // The full-screen light theme is applied only on API 23 and up; older devices keep the
        // default window styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                model.getWindow(),
                R.color.background,
                null,
                null
            )

        // Collapsed and expanded titles share one colour, and both collapsing layouts below get
        // the same scrim colours.
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(
            ColorStateList.valueOf(
                SingletonContext.getColor(
                    R.color.mainText
                )
            )
        )
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarTabsLayout.setStatusBarScrimColor(
            SingletonContext.getColor(
                R.color.layout_background
            )
        )
        mCollapsingToolbarTabsLayout.setContentScrimColor(
            SingletonContext.getColor(
                R.color.layout_background
            )
        )

        // Both collapsing layouts are tied to the same app bar.
        setupCollapsingToolbar(mCollapsingToolbarLayout, mActionBar)
        setupCollapsingToolbar(mCollapsingToolbarTabsLayout, mActionBar)

        RawTextUtils.setFont(model.getActivity(), mCollapsingToolbarLayout, R.font.font_poppins_bold)

        initHeader(model)
        // The placeholder stays visible until a caller invokes hideSkeleton.
        showSkeleton()
    }

    fun initHeader(model: CompliancePagerModel) {
        mTitle.text = SingletonContext.getString(R.string.compliance_check)
    }

    fun initViewPager(
        model: CompliancePagerModel,
        delegate: ComplianceDelegate
    ) {
        // The order of this array fixes the tab positions (0 improvements, 1 suggested, 2
        // original), which selectPage and AdsTabListener rely on.
        val pages: Array<Fragment> = arrayOf(
            ImprovementsFragment.newInstance(delegate),
            SuggestedFragment.newInstance(delegate),
            OriginalFragment.newInstance(delegate)
        )

        mCompliancePagerAdapter.setPages(pages)
        mTrainAIPagerPagerView.adapter = mCompliancePagerAdapter
        mTrainAIPagerPagerView.offscreenPageLimit = model.getOffscreenPageLimit()
        mTrainAIPagerPagerView.isUserInputEnabled = true

        // The page callback, the pager and the tab layout are handed to initTabLayout together
        // with a transparent colour.
        initTabLayout(
            mCompliancePagerListener,
            mTrainAIPagerPagerView,
            mMainTabLayout,
            SingletonContext.getColor(R.color.transparent)
        )
        // With autoRefresh false, tabs are built once at attach and are not rebuilt if the
        // adapter's pages change later, and smoothScroll true makes a tab tap animate the pager.
        // The lambda runs once per position to style each tab and set its custom view.
        TabLayoutMediator(mMainTabLayout, mTrainAIPagerPagerView, false, true) { tab, position ->
            mCompliancePagerAdapter.tabDynamicSelector(model, mMainTabLayout, tab, position)
            tab.customView = mCompliancePagerAdapter.getTabView(position, model)
        }.attach()

        // Selection happens after attach, because getTabAt returns null until the mediator has
        // created the tabs.
        selectPage(model, model.getSelectedTabID())

        // The model's colour string must be in a form Color.parseColor accepts, such as #RRGGBB,
        // or this throws IllegalArgumentException.
        mMainTabLayout.setSelectedTabIndicatorColor(Color.parseColor(model.colorPrimaryNowsite.get()))
    }

    fun initViewPagerLowRisk(
        model: CompliancePagerModel,
        delegate: ComplianceDelegate
    ) {
        // Same as initViewPager without the suggested page, so position 0 is improvements and 1 is
        // original.
        val pages: Array<Fragment> = arrayOf(
            ImprovementsFragment.newInstance(delegate),
            OriginalFragment.newInstance(delegate)
        )

        mLowRiskCompliancePagerAdapter.setPages(pages)
        mTrainAIPagerPagerView.adapter = mLowRiskCompliancePagerAdapter
        mTrainAIPagerPagerView.offscreenPageLimit = model.getOffscreenPageLimit()
        mTrainAIPagerPagerView.isUserInputEnabled = true

        initTabLayout(
            mLowRiskCompliancePagerListener,
            mTrainAIPagerPagerView,
            mMainTabLayout,
            SingletonContext.getColor(R.color.transparent)
        )
        TabLayoutMediator(mMainTabLayout, mTrainAIPagerPagerView, false, true) { tab, position ->
            mLowRiskCompliancePagerAdapter.tabDynamicSelector(model, mMainTabLayout, tab, position)
            tab.customView = mLowRiskCompliancePagerAdapter.getTabView(position, model)
        }.attach()

        selectPage(model, model.getSelectedTabID())

        mMainTabLayout.setSelectedTabIndicatorColor(Color.parseColor(model.colorPrimaryNowsite.get()))
    }

    override fun showProgress() {

    }

    /**
     * Called from initView, so on a bound view the placeholder shows right after styling.
     */
    fun showSkeleton() {
        // the skeleton is only touched while the views are bound
        if (this::mSkeleton.isInitialized) {
            mSkeleton.showSkeleton()
            mSkeleton.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {

    }

    /**
     * This is the counterpart of showSkeleton: it restores the original content and removes the
     * skeleton layout from the screen.
     */
    fun hideSkeleton() {
        if (this::mSkeleton.isInitialized) {
            mSkeleton.showOriginal()
            mSkeleton.visibility = View.GONE
        }
    }

    @OnClick(R.id.iv_home)
    override fun onClick(view: View) {
        // Only the home icon is wired here, so subscribers receive R.id.iv_home.
        mListener.onNext(view.id)
    }

    /**
     * An out-of-range index gives a null tab, so no tab is highlighted, while ViewPager2 clamps
     * currentItem into its page range; for example, 5 on three pages lands on page 2.
     */
    fun selectPage(model: CompliancePagerModel, currentPage: Int) {
        val tab = mMainTabLayout.getTabAt(currentPage)
        if (tab != null) {
            tab.select()
            // The selected tab's text takes the model's primary colour, and the !! throws if that
            // field holds null.
            mCompliancePagerAdapter.setTabTextColor(
                tab,
                Color.parseColor(model.colorPrimaryNowsite.get()!!)
            )
        }
        mTrainAIPagerPagerView.currentItem = currentPage
    }

    /**
     * Mirrors selectPage but styles the tab through the low-risk adapter.
     */
    fun selectPageLowRisk(model: CompliancePagerModel, currentPage: Int) {
        val tab = mMainTabLayout.getTabAt(currentPage)
        if (tab != null) {
            tab.select()
            mLowRiskCompliancePagerAdapter.setTabTextColor(
                tab,
                Color.parseColor(model.colorPrimaryNowsite.get()!!)
            )
        }
        mTrainAIPagerPagerView.currentItem = currentPage
    }

    override fun onMenuExpanded() {

    }

    override fun onMenuCollapsed() {

    }

    override fun changeBaseLayoutColor(isExpand: Boolean) {

    }

    /**
     * Page callback for the three-page pager; it keeps the model itself and reaches the tab layout
     * and adapter through the outer view.
     */
    private inner class AdsTabListener(
        private val mModel: CompliancePagerModel
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Hides any open keyboard each time a page becomes selected.
            KeyUtil.hideKeyboard(mModel.getActivity())
            val tab = mMainTabLayout.getTabAt(position)
            if (tab != null)
                // Reruns the adapter's tab styling for the newly selected tab, and is skipped when
                // that position has no tab yet.
                mCompliancePagerAdapter.tabDynamicSelector(
                    mModel,
                    mMainTabLayout,
                    tab,
                    position
                )

            // One statistic label is recorded per position, and any other position records
            // nothing.
            when (position) {
                0 -> {
                    mModel.addStatisticList(
                        "Train myAI/ Learn About Me"
                    )
                }
                1 -> {
                    mModel.addStatisticList(
                        "Train myAI/ Think Like Me"
                    )
                }
                2 -> {
                    mModel.addStatisticList(
                        "Train myAI/ Write Like Me"
                    )
                }
            }
        }
    }

    /**
     * Same steps as AdsTabListener, but tabs are styled through the low-risk adapter.
     */
    private inner class LowRiskAdsTabListener(
        private val mModel: CompliancePagerModel
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            KeyUtil.hideKeyboard(mModel.getActivity())
            val tab = mMainTabLayout.getTabAt(position)
            if (tab != null)
                mLowRiskCompliancePagerAdapter.tabDynamicSelector(
                    mModel,
                    mMainTabLayout,
                    tab,
                    position
                )

            when (position) {
                0 -> {
                    mModel.addStatisticList(
                        "Train myAI/ Learn About Me"
                    )
                }
                1 -> {
                    mModel.addStatisticList(
                        "Train myAI/ Think Like Me"
                    )
                }
                2 -> {
                    mModel.addStatisticList(
                        "Train myAI/ Write Like Me"
                    )
                }
            }
        }
    }
}
