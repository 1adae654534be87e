/*
 * Builds and drives a team course list screen. It inflates the layout, binds views with
 * ButterKnife on attach, tints the toolbar, progress bar and pull-to-refresh with the model's
 * primary color, and shows a placeholder skeleton list until data is set. Home clicks, swipe
 * refreshes and scroll-to-end events go out as Int ids on one subject, and item actions from the
 * adapters go out on another, for a subscriber to handle. attachView must run before initView or
 * any view method, because the bound lateinit fields are empty until then.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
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
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.TeamCourseFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.list.TeamCourseActionModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.list.TeamCourseAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

/**
 * Implements the load-more and refresh callbacks itself, so it passes `this` to the adapter and to
 * the refresh layout.
 */
class TeamCourseView(context: TeamCourseFragment, model: TeamCourseModel) : BaseParamsView(), BaseView,
    OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /** BASE **/
    private val mListener: PublishSubject<Int> = PublishSubject.create()
    /**
     * Both adapters get this subject, so item actions from either list reach subscribers of
     * respondLandingListener.
     */
    private val mActionCourseListener: PublishSubject<TeamCourseActionModel> =
        PublishSubject.create()

    /**
     * Separate adapter and layout manager pairs are kept because a RecyclerView LayoutManager can
     * only be attached to one RecyclerView at a time.
     */
    private val mCoursesAdapter = TeamCourseAdapter(mActionCourseListener, model)
    private val mLinearLayoutManager = LinearLayoutManager(context.context)
    private val mCoursesAdapterSkeleton = TeamCourseAdapter(mActionCourseListener, model)
    private val mLinearLayoutManagerSkeleton = LinearLayoutManager(context.context)

    /** VIEW **/
    @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar

    @BindView(R.id.appBarLayout) lateinit var mActionBar: AppBarLayout

    @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView

    @BindView(R.id.tv_title) lateinit var mTitle: TextView

    @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar

    @BindView(R.id.cl_screenContainer) lateinit var mScreenContainer: CoordinatorLayout

    @BindView(R.id.recycler_view) lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.swipe_refresh_layout) lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.recycler_view_landing_skeleton) lateinit var mRecyclerViewSkeleton: RecyclerView

    /** PROPS **/
    private var mSkeleton: Skeleton? = null
    private var mUnbinder: Unbinder? = null
    /**
     * Inflated once at construction with a null root, so attachToRoot has no effect; view() and
     * the ButterKnife binding both use this same instance.
     */
    private val mView: View = LayoutInflater.from(context.context)
        .inflate(R.layout.fragment_course, null, true)

    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    fun respondLandingListener(): Observable<TeamCourseActionModel> {
        return mActionCourseListener
    }

    /******************************************************************************************************************
     *************************************************** CONTRACT *****************************************************
     *******************************************************************************************************************/
    override fun attachView(view: BaseView) {
        super.attachView(view)
        // The Unbinder is kept so detachView can release the bindings made here.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()

        if (mUnbinder != null) {
            // After unbind the bound view fields are cleared, so no view method should be called
            // until attachView binds again.
            mUnbinder!!.unbind()
        }
    }

    fun initView(model: TeamCourseModel) {
        /** STATUS BAR THEME **/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Status bar theming runs only on API 23 (M) and above; older devices keep their
            // default status bar.
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window,
                R.color.layout_background, null, null)
        }

        ImageUtility.loadImageWithTint(model.activity as Activity, mHome,
            model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))

        // parseColor throws on a malformed string; a value such as "#3F51B5" yields an opaque
        // color that is reused for the spinner and the refresh indicator.
        val colorPrimary = Color.parseColor(model.colorPrimary.get())
        val drawable = mProgressBar.indeterminateDrawable
        ThemeViewUtils.setDrawableColorTint(drawable, colorPrimary)

        mActionBar.setExpanded(false)

        /** SWIPE REFRESH **/
        mSwipeRefreshLayout.setColorSchemeColors(colorPrimary)
        mSwipeRefreshLayout.setOnRefreshListener(this)

        // The adapter attaches a scroll listener to the real list, which calls onLoadMore on this
        // view when scrolling reaches its trigger point.
        mCoursesAdapter.setLoadMoreScrollListener(this, mRecyclerView, mLinearLayoutManager)
        mRecyclerView.setLayoutManager(mLinearLayoutManager)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setAdapter(mCoursesAdapter)

        /** SHIMMER **/
        mRecyclerViewSkeleton.setLayoutManager(mLinearLayoutManagerSkeleton)
        mRecyclerViewSkeleton.setHasFixedSize(true)
        mRecyclerViewSkeleton.setAdapter(mCoursesAdapterSkeleton)

        // Masks the skeleton list with 5 placeholder rows using the course card layout.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(R.layout.view_holder_courses_card, 5)

        // Runs last, so the real list stays hidden until a caller invokes hideSkeleton.
        showSkeleton()
    }

    fun showSkeleton() {
        // mSkeleton is only set in initView, so before that call both skeleton toggles do nothing.
        if (mSkeleton != null) {
            mSkeleton!!.showSkeleton()
            mRecyclerView.visibility = View.GONE
            mRecyclerViewSkeleton.visibility = View.VISIBLE
        }
    }

    fun hideSkeleton() {
        if (mSkeleton != null) {
            mSkeleton!!.showOriginal()
            mRecyclerView.visibility = View.VISIBLE
            mRecyclerViewSkeleton.visibility = View.GONE
        }
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    override fun onRefresh() {
        // The refresh spinner stays on until the subscriber handles this id and calls hideRefresh.
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
        // Collapses the app bar again after a pull-to-refresh.
        mActionBar.setExpanded(false)
    }

    override fun onLoadMore() {
        mListener.onNext(AppScope.LOAD_MORE)
    }

    @OnClick(R.id.ll_home)
    override fun onClick(view: View) {
        // Emits the raw view id (here R.id.ll_home) on the same stream as the SWIPE_REFRESH_ID and
        // LOAD_MORE constants, so subscribers tell events apart by value.
        mListener.onNext(view.id)
    }

    fun setIsLoaded(isLoaded: Boolean) {
        mCoursesAdapter.setIsLoaded(isLoaded)
    }

    fun setLesson(lessonModel: TeamCourseModel) {

        // Null course fields become empty strings, so the adapter always receives non-null text
        // and URL values.
        val imageUrl = lessonModel.mCoursesModel.imageUrl ?: ""
        val name = lessonModel.mCoursesModel.name ?: ""
        val description = lessonModel.mCoursesModel.description ?: ""

        mCoursesAdapter.setData(imageUrl, name, description, lessonModel.cards)
    }

    fun hideContainer() {
        // INVISIBLE hides the content but keeps its layout space, unlike GONE.
        mScreenContainer.visibility = View.INVISIBLE
    }

    fun showContainer() {
        mScreenContainer.visibility = View.VISIBLE
    }
}
