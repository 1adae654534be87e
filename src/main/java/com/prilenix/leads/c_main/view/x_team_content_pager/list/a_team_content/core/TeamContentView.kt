/*
 * Builds and drives a screen that shows a list of teams and a list of shared content, and themes
 * its header, button, spinner and refresh control with the model's primary colour. The layout is
 * inflated when the object is built, but the lateinit views are filled only when attachView binds
 * them, so attachView must run before initView or any update call, and detachView releases the
 * bindings. User actions leave the class through three PublishSubjects: team item taps, shared
 * item taps, and view ids. The view ids include the swipe-refresh signal. Data comes in through
 * updateByDefaultTeams and updateSharedContent, which switch between each list, its section title
 * and the empty-state card.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SharedContentModel
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.TeamContentFragment
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.list.SharedContentAdapter
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.list.TeamContentAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils

/**
 * The class implements SwipeRefreshLayout.OnRefreshListener so it can pass itself as the refresh
 * listener. The fragment is used only to get a Context for inflation and for the two layout
 * managers.
 */
class TeamContentView(
    context: TeamContentFragment
) : BaseParamsView(), BaseView, SwipeRefreshLayout.OnRefreshListener {

    /**
     ***********************************************************************************************
     * private -546 Normal java properties
     ***********************************************************************************************
     */

    private var mUnbinder: Unbinder? = null

    /**
     * This subject is handed to TeamContentAdapter, which pushes tapped teams into it.
     * onItemClicks exposes it only as an Observable, so subscribers can read events but cannot
     * emit them.
     */
    private val mItemClicks = PublishSubject.create<Team>()
    fun onItemClicks(): Observable<Team> = mItemClicks

    /**
     * This subject is handed to SharedContentAdapter for shared-item taps. It is exposed the same
     * read-only way as the team subject.
     */
    private val mSharedItemClicks = PublishSubject.create<SharedContentModel>()
    fun onSharedItemClicks(): Observable<SharedContentModel> = mSharedItemClicks

    /**
     * This subject carries view ids from onClick and AppScope.SWIPE_REFRESH_ID from onRefresh.
     * Subscribers must branch on the id value.
     */
    private val mClicks = PublishSubject.create<Int>()
    fun onClicks(): Observable<Int> = mClicks

    /**
     * The layout is inflated with a null root, so LayoutInflater ignores the attachToRoot flag and
     * returns the layout's own root view.
     */
    private val mView: View = LayoutInflater.from(context.getContext()).inflate(
        R.layout.fragment_card_content,
        null,
        true
    )

    /**
     * The hosting fragment gets the inflated root from here. It exists before attachView, but its
     * child fields are not bound yet.
     */
    fun view(): View = mView


    /**
     ***********************************************************************************************
     * public - 456 Normal butter knife properties
     ***********************************************************************************************
     */

    @BindView(R.id.nsv_teamAccountNestedScrollView)
    lateinit var mNestedScrollView: NestedScrollView

    /**
     ***********************************************************************************************
     * public - 456 Normal butter knife properties > views
     ***********************************************************************************************
     */

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    /**
     * This list holds the teams and is the one covered by the skeleton placeholder.
     */
    @BindView(R.id.recycler_view_own)
    lateinit var mRecyclerView: RecyclerView

    /**
     * This list holds the shared content items and has its own section title.
     */
    @BindView(R.id.recycler_shared_content)
    lateinit var mRecyclerViewSharedContent: RecyclerView

    @BindView(R.id.fab_recycler_action)
    lateinit var mFab: FloatingActionButton

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.tv_section_title_shared)
    lateinit var mSharedContentTitle: TextView

    @BindView(R.id.tv_section_title_team)
    lateinit var mTitleTeamTitle: TextView

    /**
     ***********************************************************************************************
     * public - 541 When empty data show (Base Add)
     ***********************************************************************************************
     */

    @BindView(R.id.base_create)
    lateinit var mBaseEmptyCreate: CardView

    @BindView(R.id.tv_description_create)
    lateinit var mEmptyViewDescription: TextView

    @BindView(R.id.tv_btn_create)
    lateinit var mEmptyBtnTextCreate: TextView

    /**
     ***********************************************************************************************
     * private - 111 Skeleton properties
     ***********************************************************************************************
     */

    private var mSkeleton: Skeleton? = null

    /**
     ***********************************************************************************************
     * private - 111 Adapters properties
     ***********************************************************************************************
     */

    private val mTeamsAdapter = TeamContentAdapter(mItemClicks)
    /**
     * A LayoutManager can belong to only one RecyclerView, so each list gets its own. The scroll
     * listener for each list reads positions from the matching manager.
     */
    private val mLinearLayoutManager = LinearLayoutManager(context.getContext())

    private val mSharedAdapter = SharedContentAdapter(mSharedItemClicks)
    private val mSharedLinearLayoutManager = LinearLayoutManager(context.getContext())

    /**
     ***********************************************************************************************
     * public - 231 Init
     ***********************************************************************************************
     */

    fun initView(model: TeamContentModel) {
        // Header
        initHeader(model)

        // Fab
        initFab(model)

        // colorPrimary must hold a string that Color.parseColor accepts, such as "#3F51B5". If it
        // is null, the !! throws, and if it is malformed, parseColor throws
        // IllegalArgumentException.
        ThemeViewUtils.setDrawableColorTint(
            mProgressBar.indeterminateDrawable,
            model.colorPrimary.get()!!
        )

        val color = Color.parseColor(model.colorPrimary.get())
        mSwipeRefreshLayout.setColorSchemeColors(color)
        // initRecyclerView sets this same listener again for each list. Every call passes the same
        // object, so the final listener does not change.
        mSwipeRefreshLayout.setOnRefreshListener(this)

        mRecyclerView.adapter = mTeamsAdapter
        mRecyclerView.layoutManager = mLinearLayoutManager
        mRecyclerView.setHasFixedSize(true)
        // This adds the scroll listener that turns pull-to-refresh on and off depending on how far
        // the team list is scrolled.
        initRecyclerView(this, mSwipeRefreshLayout, mRecyclerView, mLinearLayoutManager)

        mRecyclerViewSharedContent.adapter = mSharedAdapter
        mRecyclerViewSharedContent.layoutManager = mSharedLinearLayoutManager
        mRecyclerViewSharedContent.setHasFixedSize(true)
        initRecyclerView(
            this,
            mSwipeRefreshLayout,
            mRecyclerViewSharedContent,
            mSharedLinearLayoutManager
        )

        // This only colours the empty-state button. The texts and visibility of the empty state
        // are set later by setEmptyViewParams.
        initEmptyViewParams(model)

        // Fifteen placeholder rows cover the team list only, and they show right away. Nothing in
        // this class hides them, so a caller must call hideSkeleton once the data arrives.
        mSkeleton = mRecyclerView.applySkeleton(R.layout.view_content_item_skeleton, 15)
        showSkeleton()
    }

    fun showSkeleton() {
        mSkeleton?.showSkeleton()
    }

    fun hideSkeleton() {
        mSkeleton?.showOriginal()
    }

    /**
     * This repeats the toolbar title choice from initHeader. The button is shown only for joined
     * teams (isOwnerTeams false), and it is GONE for owned teams.
     */
    private fun initFab(model: TeamContentModel) {
        mFab.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(model.colorPrimary.get()))
        mFab.rippleColor = Color.parseColor(model.colorPrimary.get())
        mFab.supportImageTintList = ColorStateList.valueOf(
            SingletonContext.getColor(R.color.layout_background)
        )
        mFab.setImageResource(R.drawable.ic_fab_contact_add)

        if (model.isOwnerTeams) {
            mToolbar.setTitle(R.string.customer_content_title)
            mFab.visibility = View.GONE
        } else {
            mToolbar.setTitle(R.string.joined_team_title)
            mFab.visibility = View.VISIBLE
        }
    }

    private fun initHeader(model: TeamContentModel) {
        // The light full-screen status bar theme is applied only on API 23 and later. Older
        // devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.transparent, null, null)
        ImageUtility.loadImageWithTint(
            model.activity, mHome,
            model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint)
        )
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(
            SingletonContext.getColor(R.color.mainText)
        ))
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))

        setupCollapsingToolbar(mCollapsingToolbarLayout, mActionBar)
        RawTextUtils.setFont(model.activity, mCollapsingToolbarLayout, R.font.font_poppins_bold)

        if (model.isOwnerTeams)
            mToolbar.setTitle(R.string.customer_content_title)
        else
            mToolbar.setTitle(R.string.joined_team_title)

        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))
    }

    /**
     * The refresh layout and manager are passed in, so one listener body can serve both lists.
     * Each anonymous listener captures its own manager.
     */
    private fun initRecyclerView(
        refrashListener: TeamContentView,
        swipeRefreshLayout: SwipeRefreshLayout,
        recyclerView: RecyclerView,
        linearLayoutManager: LinearLayoutManager
    ) {
        swipeRefreshLayout.setOnRefreshListener(refrashListener)

        //Scroll listener for manger scroll and swipe refresh disable issue
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This runs only when the scroll state changes, not on every scrolled pixel. For
            // example, if the first fully visible position is 3, refresh is disabled. At 0, or at
            // -1 when no item is fully visible or the list is empty, refresh is enabled.
            override fun onScrollStateChanged(recyclerView1: RecyclerView, newState: Int) {
                val topRowVerticalPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (topRowVerticalPosition > 0) {
                    swipeRefreshLayout.setEnabled(false)
                } else {
                    swipeRefreshLayout.setEnabled(true)
                    //If refrash stop by fast swipe back to top position
                    if (recyclerView1.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && swipeRefreshLayout.isRefreshing())
                        recyclerView1.stopScroll()
                }
            }
        })
    }

    /**
     * postDelayed defers the reset by AppScope.DURATION_100 milliseconds. The scroll to the top
     * then runs from the view's message queue instead of right away.
     */
    fun scrollOnResume() {
        mNestedScrollView.postDelayed(
            { mNestedScrollView.scrollTo(0, 0) },
            AppScope.DURATION_100
        )
    }

    /**
     ***********************************************************************************************
     * private - 123 Init empty view
     ***********************************************************************************************
     */

    private fun initEmptyViewParams(model: TeamContentModel) {
        // Add btn
        mEmptyBtnTextCreate.setTextColor(ThemeViewUtils.parseColor(model.colorPrimary.get()!!))

    }

    /**
     ***********************************************************************************************
     * public - 321 Implements BaseView
     ***********************************************************************************************
     */

    override fun attachView(view: BaseView) {
        // ButterKnife fills the @BindView fields and wires the @OnClick handler here. Until then,
        // touching any lateinit view throws UninitializedPropertyAccessException.
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The safe call makes this a no-op when attachView was never called, because mUnbinder
        // stays null in that case.
        mUnbinder?.unbind()
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    /**
     ***********************************************************************************************
     * public - 324 On click listener
     ***********************************************************************************************
     */

    @OnClick(
        R.id.tv_btn_create,
        R.id.fab_recycler_action,
        R.id.iv_home
    )
    /**
     * ButterKnife calls this for the create button, the floating button and the home icon. The
     * clicked view's id, for example R.id.fab_recycler_action, goes to mClicks.
     */
    override fun onClick(view: View) {
        mClicks.onNext(view.id)
    }

    /**
     ***********************************************************************************************
     * public - 331 Adapter data
     ***********************************************************************************************
     */

    private fun setEmptyViewParams(model: TeamContentModel) {
        // This runs only when the team list is empty. Owners see the description with a create
        // button, while joined-team users see the card without the button. The team list is hidden
        // in both cases.
        if (model.isOwnerTeams) {
            mEmptyViewDescription.text = SingletonContext.getString(R.string.you_have_not_create)
            UiUtils.setVisibility(View.VISIBLE, mBaseEmptyCreate, mEmptyBtnTextCreate)
            UiUtils.setVisibility(View.GONE, mRecyclerView)
        } else {
            mEmptyViewDescription.text = SingletonContext.getString(R.string.you_have_not_joined)
            UiUtils.setVisibility(View.VISIBLE, mBaseEmptyCreate)
            UiUtils.setVisibility(View.GONE, mRecyclerView, mEmptyBtnTextCreate)
        }
    }

    fun updateByDefaultTeams(
        model: TeamContentModel,
        teams: ArrayList<Team>?,
        isOwnedTeamList: Boolean
    ) {
        // A null list and an empty list are treated the same way: the adapter is cleared and the
        // empty state is shown. isOwnedTeamList decides only whether the team section title shows.
        // model.isOwnerTeams, used by setEmptyViewParams, decides the empty-state content.
        if (teams != null && teams.size > 0) {

            //View visibility regard to team type
            if (isOwnedTeamList) {
                UiUtils.setVisibility(View.VISIBLE, mRecyclerView, mTitleTeamTitle)
                UiUtils.setVisibility(View.GONE, mBaseEmptyCreate)
            } else {
                UiUtils.setVisibility(View.VISIBLE, mRecyclerView)
                UiUtils.setVisibility(View.GONE, mBaseEmptyCreate, mTitleTeamTitle)
            }
            mTeamsAdapter.setData(teams)

        } else {
            // The adapter gets a fresh empty list so that rows from an earlier non-empty update do
            // not stay visible.
            mTeamsAdapter.setData(ArrayList())
            setEmptyViewParams(model)
        }
    }

    fun updateSharedContent(contents: ArrayList<SharedContentModel>?) {
        // When the contents are null or empty, only the list and its title are hidden. The adapter
        // keeps whatever data it held before.
        if (contents != null && contents.size > 0) {

            UiUtils.setVisibility(View.VISIBLE, mRecyclerViewSharedContent, mSharedContentTitle)
            mSharedAdapter.setData(contents)

        } else UiUtils.setVisibility(View.GONE, mRecyclerViewSharedContent, mSharedContentTitle)
    }

    /**
     ***********************************************************************************************
     * public - 343 SwipeRefreshLayout.OnRefreshListener
     ***********************************************************************************************
     */

    override fun onRefresh() {
        // The spinner keeps turning until a subscriber finishes its work and calls hideRefresh.
        mClicks.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    fun getSharedContentItem(): SharedContentModel? {
        // This returns the first shared item when the adapter holds at least one item and that
        // item is a SharedContentModel. In every other case, including an empty adapter, it
        // returns null.
        return if (mSharedAdapter.itemCount > 0 && mSharedAdapter.getItem(0) is SharedContentModel) {
            mSharedAdapter.getItem(0) as SharedContentModel
        } else null
    }
}
