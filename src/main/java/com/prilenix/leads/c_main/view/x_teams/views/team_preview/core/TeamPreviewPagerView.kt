/*
 * Builds and drives a team preview screen: a collapsing app bar with title and avatar, a tab
 * strip, and a ViewPager2 whose pages are chosen from flags on TeamPreviewPagerModel. The caller
 * constructs it, calls attachView so ButterKnife fills the lateinit view fields, and then calls
 * initView, initHeader and initViewPager with the model, since all of them read those fields.
 * Clicks on the info, home and title views are pushed as view ids into a subject exposed by
 * listener(). AdsTabListener, handed to initTabLayout with the pager, reacts to page selection by
 * restyling the tab, posting EventBus events and recording a statistic.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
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
import com.prilenix.leads._base_leadsy.eventbus.app.StopPlayerEvent
import com.prilenix.leads._base_leadsy.eventbus.app.UpdateSoundConnectionEvent
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_sales_pro.TeamChatAIFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.TeamPreviewPagerAdapter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.TeamPreviewPagerFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.NewTeamContentFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.TeamCoursesFragment
import com.prilenix.leads.pattern.EmptyTeamContentFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.view.custom.fab.FloatingActionsMenu
import kom.raw.keyboard_events.util.KeyUtil

import org.greenrobot.eventbus.EventBus

/**
 * The context argument is the owning fragment, and its activity must be an RxAppCompatActivity
 * because the adapter field casts requireActivity() to that type during construction, so any other
 * activity type throws ClassCastException here.
 */
class TeamPreviewPagerView(
    context: TeamPreviewPagerFragment,
    model: TeamPreviewPagerModel
) : BaseParamsView(),
    BaseView, View.OnClickListener, FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {

    @field:BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @field:BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @field:BindView(R.id.collapsing_tabs)
    lateinit var mCollapsingToolbarTabsLayout: CollapsingToolbarLayout

    @field:BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @field:BindView(R.id.iv_info)
    lateinit var mInfo: AppCompatImageView

    @field:BindView(R.id.tab_trainTabLayout)
    lateinit var mMainTabLayout: TabLayout

    @field:BindView(R.id.cl_screenContainer)
    lateinit var mScreenContainer: CoordinatorLayout

    @field:BindView(R.id.sk_base)
    lateinit var mSkeleton: SkeletonLayout

    @field:BindView(R.id.iv_teamAvatar)
    lateinit var mTeamAvatar: AppCompatImageView

    @field:BindView(R.id.tv_teamInitials)
    lateinit var mTeamInitials: TextView

    @field:BindView(R.id.vp_trainViewpager)
    lateinit var mTeamPreviewPagerPagerView: ViewPager2

    @field:BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @field:BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    /**
     * A PublishSubject delivers only to observers subscribed at the moment of emission, so clicks
     * made before the caller subscribes to listener() are dropped.
     */
    private val mListener = PublishSubject.create<Int>()

    private val mTeamPreviewPagerAdapter: TeamPreviewPagerAdapter =
        TeamPreviewPagerAdapter(context.requireActivity() as RxAppCompatActivity)
    /**
     * Assigned in init rather than inline because it needs the constructor's model, which is not
     * kept as a field of this class.
     */
    private val mTeamPreviewPagerListener: AdsTabListener

    /**
     * With a null root the attachToRoot flag is ignored and the inflated layout root is returned
     * detached, ready to be returned by view() to the fragment.
     */
    protected var mView: View =
        LayoutInflater.from(context.context).inflate(R.layout.fragment_team_pager, null, true)
    private var mUnbinder: Unbinder? = null

    init {
        mTeamPreviewPagerListener = AdsTabListener(model)
    }

    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int?> {
        return mListener
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding must precede every init, show or select call, since they read lateinit fields
        // and would throw UninitializedPropertyAccessException before this runs.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        if (null != mUnbinder) {
            mUnbinder!!.unbind()
        }
    }

    fun scrollOnResume() {
        // Expands the app bar with animation, so the header is fully visible again whenever the
        // screen resumes.
        mActionBar!!.setExpanded(true, true)
    }

    fun initView(model: TeamPreviewPagerModel) {
        // The full-screen light theme is applied only on API 23 and above; older devices keep the
        // default window styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                model.window,
                R.color.layout_background,
                null,
                null
            )
        }

        //Image init
        ImageUtility.loadImageWithTint(
            model.activity,
            mHome,
            model.getActionBarBack(),
            SingletonContext.getColor(R.color.imageTint)
        )

        mCollapsingToolbarLayout.setCollapsedTitleTextColor(
            SingletonContext.getColor(
                R.color.mainText
            )
        )
        mCollapsingToolbarLayout.setExpandedTitleTextColor(
            ColorStateList.valueOf(
                SingletonContext.getColor(
                    R.color.mainText
                )
            )
        )
        mCollapsingToolbarLayout.setStatusBarScrimColor(
            SingletonContext.getColor(
                R.color.layout_background
            )
        )
        mCollapsingToolbarLayout.setContentScrimColor(
            SingletonContext.getColor(
                R.color.layout_background
            )
        )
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

        // Both collapsing layouts are tied to the same AppBarLayout, so the title area and the tab
        // area respond to one scroll.
        this.setupCollapsingToolbar(mCollapsingToolbarLayout, mActionBar)
        this.setupCollapsingToolbar(mCollapsingToolbarTabsLayout, mActionBar)

        RawTextUtils.setFont(model.activity, mCollapsingToolbarLayout, R.font.font_poppins_bold)
    }

    fun initHeader(model: TeamPreviewPagerModel) {
        mTitle.text = model.getHeaderValue()

        val initials = model.getTeamAvatar()
        // The value from getTeamAvatar() decides the header: when it is empty the initials text
        // gets up to two letters of the header value, otherwise that value is loaded as an image
        // into the avatar view.
        if (RawTextUtils.isEmpty(initials)) {
            mTeamInitials.text = this.getFirstTwoCharacters(model.getHeaderValue())
        } else {
            ImageUtility.load(
                model.activity,
                initials,
                mTeamAvatar,
                2
            )
        }
    }

    /**
     * Returns "" for a null or empty name, the first two characters when there are at least two,
     * and otherwise the single character; for example "Leads" gives "Le" and "X" gives "X".
     */
    private fun getFirstTwoCharacters(name: String?): String {
        return if (RawTextUtils.isEmpty(name)) {
            ""
        } else if (name!!.length >= 2) {
            name.substring(0, 2)
        } else {
            name.substring(0, 1)
        }
    }

    override fun onMenuExpanded() {

    }

    override fun onMenuCollapsed() {

    }

    /**
     * Page order is fixed as content, chat, then courses, with EmptyTeamContentFragment standing
     * in for any missing section, so the list holds three pages, or two when courses are disabled,
     * and positions in AdsTabListener follow this order.
     */
    fun initViewPager(model: TeamPreviewPagerModel) {
        //Fragments
        val list: ArrayList<Fragment> = ArrayList()

        if (model.isContentExist()) {
            list.add(NewTeamContentFragment.newInstance(model.getTeamID()))
        } else {
            list.add(
                EmptyTeamContentFragment.newInstance(
                    R.drawable.ic_team_content_empty,
                    R.string.team_content_empty_title,
                    R.string.team_content_empty_description
                )
            )
        }

        if (model.isAiChatExist()) {
            list.add(
                TeamChatAIFragment.newInstance(
                    model.getTeamID(),
                    model.isNeedToShowAnnouncementLeaderChat(),
                    model.isNeedToShowExpertChat()
                )
            )
        } else {
            list.add(
                EmptyTeamContentFragment.newInstance(
                    R.drawable.ic_team_chat_empty,
                    R.string.team_chat_empty_title,
                    R.string.team_chat_empty_description
                )
            )
        }

        if (!model.isCoursesDisabled()) {
            if (model.isCoursesExist()) {
                // When a deep-link course route exists it is passed to the courses page, and the
                // same check later opens position 2 at start.
                if (model.isDeepLinkCourseRouteExist()) {
                    list.add(
                        TeamCoursesFragment.newInstance(
                            model.getTeamID(),
                            model.getDeepLinkCourseRoute()
                        )
                    )
                } else {
                    list.add(TeamCoursesFragment.newInstance(model.getTeamID()))
                }
            } else {
                list.add(
                    EmptyTeamContentFragment.newInstance(
                        R.drawable.ic_team_courses_empty,
                        R.string.team_courses_empty_title,
                        R.string.team_courses_empty_description
                    )
                )
            }
        }

        //Adapter
        mTeamPreviewPagerAdapter.setPages(list)
        mTeamPreviewPagerPagerView.adapter = mTeamPreviewPagerAdapter
        // Keeping as many offscreen pages as there are pages keeps every page alive, so switching
        // tabs does not recreate fragments.
        mTeamPreviewPagerPagerView.offscreenPageLimit = list.size
        // Swiping is disabled, so the page changes only through tab taps or selectPage.
        mTeamPreviewPagerPagerView.isUserInputEnabled = false //Prevent from scrolling

        this.initTabLayout(
            mTeamPreviewPagerListener,
            mTeamPreviewPagerPagerView,
            mMainTabLayout,
            SingletonContext.getColor(R.color.transparent)
        )
        // Both flags are false, so the mediator neither rebuilds tabs when the adapter data
        // changes nor smooth-scrolls on tab taps; the callback styles each tab and installs the
        // adapter's custom tab view.
        TabLayoutMediator(mMainTabLayout, mTeamPreviewPagerPagerView, false, false)
        { tab: TabLayout.Tab, position ->
            mTeamPreviewPagerAdapter.tabDynamicSelector(
                model,
                mMainTabLayout,
                tab,
                position
            )
            tab.customView =
                mTeamPreviewPagerAdapter.getTabView(
                    position,
                    model
                )
        }.attach()

        // Initial page: a deep-link course route opens courses at 2, otherwise an
        // announcement-leader or expert chat flag opens chat at 1, and otherwise content at 0.
        if (model.isDeepLinkCourseRouteExist()) {
            selectPage(model, 2)
        } else {
            if (model.isNeedToShowAnnouncementLeaderChat() || model.isNeedToShowExpertChat()) {
                selectPage(model, 1)
            } else {
                selectPage(model, 0)
            }
        }

        // Color.parseColor throws IllegalArgumentException if the stored color string is not a
        // valid color.
        mMainTabLayout.setSelectedTabIndicatorColor(
            Color.parseColor(
                model.colorPrimaryNowsite.get()
            )
        )
    }

    fun showSkeleton() {
        // The isInitialized check lets the skeleton be shown or hidden before attachView has bound
        // the views, turning such calls into no-ops instead of crashes.
        if (this::mSkeleton.isInitialized) {
            mSkeleton!!.showSkeleton()
            mSkeleton!!.visibility = View.VISIBLE
        }
    }

    fun hideSkeleton() {
        if (this::mSkeleton.isInitialized) {
            mSkeleton!!.showOriginal()
            mSkeleton!!.visibility = View.GONE
        }
    }

    fun selectPage(model: TeamPreviewPagerModel, currentPage: Int) {
        // getTabAt returns null for an index past the last tab, so selection and text coloring are
        // skipped for that index, while the pager is still told to move.
        val tabLayoutTab = mMainTabLayout!!.getTabAt(currentPage)
        tabLayoutTab?.select()
        tabLayoutTab?.let {
            mTeamPreviewPagerAdapter.setTabTextColor(
                it,
                Color.parseColor(model.colorPrimaryNowsite.get())
            )
        }
        // Setting currentItem directly jumps without smooth scrolling and fires onPageSelected on
        // the page change listener when the position changes.
        mTeamPreviewPagerPagerView!!.currentItem = currentPage
    }

    fun hideContainer() {
        mScreenContainer!!.visibility = View.INVISIBLE
    }

    fun showContainer() {
        mScreenContainer!!.visibility = View.VISIBLE
    }

    override fun changeBaseLayoutColor(isExpand: Boolean) {

    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    /**
     * ButterKnife routes taps on these three ids here; subscribers tell them apart by the emitted
     * view id.
     */
    @OnClick(R.id.iv_info, R.id.iv_home, R.id.tv_title)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    private inner class AdsTabListener(private val mModel: TeamPreviewPagerModel) : ViewPager2.OnPageChangeCallback() {

        /**
         * Runs on every page selection: hides the soft keyboard, restyles the selected tab, then
         * posts player and sound events and records a statistic label for that position.
         */
        override fun onPageSelected(position: Int) {
            KeyUtil.hideKeyboard(mModel.activity)

            val tabLayoutTab = mMainTabLayout.getTabAt(position)

            tabLayoutTab?.let { tabLayout ->
                mTeamPreviewPagerAdapter.tabDynamicSelector(
                    mModel,
                    mMainTabLayout,
                    tabLayout,
                    position
                )
            }

            // Page 0 posts StopPlayerEvent(null), page 1 StopPlayerEvent(true) and page 2
            // StopPlayerEvent(false); UpdateSoundConnectionEvent is true for pages 0 and 1 and
            // false for 2. Labels are tied to position, so an empty placeholder at position 0
            // still records "Team/Content".
            when (position) {
                0 -> {
                    EventBus.getDefault().post(StopPlayerEvent(null))
                    mModel.addStatisticList("Team/Content")
                    EventBus.getDefault().post(UpdateSoundConnectionEvent(true))
                }
                1 -> {
                    EventBus.getDefault().post(StopPlayerEvent(true))
                    mModel.addStatisticList("Team Chat")
                    EventBus.getDefault().post(UpdateSoundConnectionEvent(true))
                }
                2 -> {
                    EventBus.getDefault().post(StopPlayerEvent(false))
                    mModel.addStatisticList("Team Courses List")
                    EventBus.getDefault().post(UpdateSoundConnectionEvent(false))
                }
            }
        }
    }
}
