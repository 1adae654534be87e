/*
 * Builds and drives the screen for a four-page pager with tabs. The layout is inflated when the
 * object is created, but its widgets exist only after attachView binds them, so attachView must
 * run before initView, initViewPager, selectPage or scrollOnResume. initView styles the two
 * collapsing toolbars and the header. initViewPager fills the pager with pages that share one
 * delegate, links the tabs and opens page 0. Page changes reach AdsTabListener, which restyles the
 * tab and logs a statistic, and clicks on the home icon are pushed out as view ids through
 * listener().
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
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
import com.prilenix.leads.c_main.view.x_train_ai_pager.TrainAIPagerAdapter
import com.prilenix.leads.c_main.view.x_train_ai_pager.TrainAIPagerFragment
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.AboutFragment
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.BrandFragment
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.ThinkFragment
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.WriteFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.view.custom.fab.FloatingActionsMenu
import kom.raw.keyboard_events.util.KeyUtil

class TrainAIPagerView(context: TrainAIPagerFragment, model: TrainAIPagerModel) : BaseParamsView(),
    BaseView,
    View.OnClickListener,
    FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {

    /**
     * With a null root the attach flag has no effect, so the inflated root is returned without
     * layout params from any parent.
     */
    protected var mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_train_pager, null, true)

    fun view(): View = mView

    private var mUnbinder: Unbinder? = null

    /**
     * A PublishSubject sends only what is emitted after subscription, so a click made before
     * anyone subscribes to listener() is lost.
     */
    private val mListener = PublishSubject.create<Int>()
    fun listener(): Observable<Int> = mListener

    override fun showProgress() {}

    override fun hideProgress() {}

    @BindView(R.id.vp_trainViewpager)
    lateinit var mmTrainAIPagerPagerView: ViewPager2

    /**
     * Built during construction, so the fragment must already be attached: requireActivity throws
     * otherwise, and the cast fails if the host is not an RxAppCompatActivity.
     */
    private val mTrainAIPagerAdapter: TrainAIPagerAdapter =
        TrainAIPagerAdapter((context.requireActivity() as RxAppCompatActivity))

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.tab_trainTabLayout)
    lateinit var mMainTabLayout: TabLayout

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.sk_base)
    lateinit var mSkeleton: SkeletonLayout

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.collapsing_tabs)
    lateinit var mCollapsingToolbarTabsLayout: CollapsingToolbarLayout

    /**
     * This is an inner class, so it reads the bound tab layout and adapter only when a page is
     * selected, not when it is created here.
     */
    private val mTrainAIPagerListener = AdsTabListener(model)

    fun scrollOnResume() {
        mActionBar.setExpanded(true, true)
    }

    override fun changeBaseLayoutColor(isExpand: Boolean) {
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Every lateinit widget field below is filled here, and reading one before this call
        // throws UninitializedPropertyAccessException.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    override fun onMenuExpanded() {
    }

    override fun onMenuCollapsed() {
    }

    fun initView(model: TrainAIPagerModel, delegate: TrainAiDelegate) {
        // The full-screen light theme is applied only on API 23 and above; older devices keep
        // their current window styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.background, null, null)
        }

        ImageUtility.loadImageWithTint(model.activity,
                                       mHome,
                                       model.getActionBarBack(),
                                       SingletonContext.getColor(R.color.imageTint))

        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarTabsLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarTabsLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))

        // Both collapsing layouts are wired to the same app bar, so one scroll drives the title
        // area and the tab area together.
        setupCollapsingToolbar(mCollapsingToolbarLayout, mActionBar)
        setupCollapsingToolbar(mCollapsingToolbarTabsLayout, mActionBar)

        RawTextUtils.setFont(model.activity, mCollapsingToolbarLayout, R.font.font_poppins_bold)
        initHeader(model)
    }

    fun initHeader(model: TrainAIPagerModel) {
        // The resulting text must be at least two characters long, because the span starts at
        // length minus 2; for a ten-character title, characters 8 and 9 get the highlight color.
        val titleString = String.format(SingletonContext.getString(R.string.train_ai_header), model.getHeaderValue())
        val spannable: Spannable = SpannableString(titleString)
        // Highlight the last two characters of the header
        spannable.setSpan(
            ForegroundColorSpan(SingletonContext.getColor(R.color.colorNowSiteStatic)),
            titleString.count() - 2,
            titleString.count(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mTitle.text = spannable
    }

    fun initViewPager(model: TrainAIPagerModel, delegate: TrainAiDelegate) {
        // The array order sets the tab positions, so About is 0 and Brand is 3, and AdsTabListener
        // relies on that order for its statistic labels.
        val pages = arrayOf<Fragment>(
            AboutFragment.newInstance(delegate),
            ThinkFragment.newInstance(delegate),
            WriteFragment.newInstance(delegate),
            BrandFragment.newInstance(delegate)
        )

        mTrainAIPagerAdapter.setPages(pages)
        mmTrainAIPagerPagerView.adapter = mTrainAIPagerAdapter
        // With four pages, a limit of 4 keeps every page other than the visible one alive, so
        // switching tabs does not recreate fragments.
        mmTrainAIPagerPagerView.offscreenPageLimit = 4
        // Swiping is off, so pages change only through the tabs or selectPage.
        mmTrainAIPagerPagerView.isUserInputEnabled = false
        initTabLayout(mTrainAIPagerListener, mmTrainAIPagerPagerView, mMainTabLayout, SingletonContext.getColor(R.color.transparent))

        // The two false flags turn off auto refresh and smooth scrolling, and the lambda runs once
        // per tab to set its selected styling and custom view.
        TabLayoutMediator(mMainTabLayout, mmTrainAIPagerPagerView, false, false) { tab, position ->
            mTrainAIPagerAdapter.tabDynamicSelector(model, mMainTabLayout, tab, position)
            val tabTextView = mTrainAIPagerAdapter.getTabView(position, model)
            tab.customView = tabTextView
        }.attach()

        // This runs after attach() so that tab 0 already exists when getTabAt is called.
        selectPage(model, 0)
        mMainTabLayout.setSelectedTabIndicatorColor(Color.parseColor(model.colorPrimaryNowsite.get()))
    }

    private inner class AdsTabListener(private val mModel: TrainAIPagerModel) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The keyboard is hidden on each page change, so input focus from the previous page
            // does not keep it open.
            KeyUtil.hideKeyboard(mModel.activity)
            val tab = mMainTabLayout.getTabAt(position)

            if (tab != null) {
                mTrainAIPagerAdapter.tabDynamicSelector(mModel, mMainTabLayout, tab, position)
            }

            // A position outside 0 to 3 is not logged.
            when (position) {
                0 -> mModel.addStatisticList("Train myAI/ Learn About Me")
                1 -> mModel.addStatisticList("Train myAI/ Think Like Me")
                2 -> mModel.addStatisticList("Train myAI/ Write Like Me")
                3 -> mModel.addStatisticList("Train myAI/ Brand Me")
            }
        }
    }

    fun showSkeleton() {
        // The guard turns these calls into no-ops before attachView has bound the skeleton.
        if (this::mSkeleton.isInitialized) {
            mSkeleton.apply {
                showSkeleton()
                visibility = View.VISIBLE
            }
        }
    }

    fun hideSkeleton() {
        if (this::mSkeleton.isInitialized) {
            mSkeleton.apply {
                showOriginal()
                visibility = View.GONE
            }
        }
    }

    @OnClick(R.id.iv_home)
    override fun onClick(view: View) {
        // Only the home icon is routed here, so in practice subscribers receive R.id.iv_home.
        mListener.onNext(view.id)
    }

    fun selectPage(model: TrainAIPagerModel, currentPage: Int) {
        // An index out of range gives a null tab, so only the pager item changes and no tab is
        // recolored.
        val tab = mMainTabLayout.getTabAt(currentPage)

        if (tab != null) {
            tab.select()
            // parseColor throws IllegalArgumentException if the stored primary color string is not
            // a valid color.
            mTrainAIPagerAdapter.setTabTextColor(tab, Color.parseColor(model.colorPrimaryNowsite.get()))
        }

        mmTrainAIPagerPagerView.currentItem = currentPage
    }
}
