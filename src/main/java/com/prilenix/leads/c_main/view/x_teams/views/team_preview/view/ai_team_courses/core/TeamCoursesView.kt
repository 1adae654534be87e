/*
 * Builds the team courses screen from one layout that is inflated at construction, and relays user
 * actions to whoever subscribes to its two streams. Pull-to-refresh and load-more both push
 * integer codes through one stream, while both adapters push item actions through the other. The
 * lateinit widgets exist only after attachView binds them, so initView must come after it.
 * initView wires both lists and starts with the placeholder list showing; hideSkeleton swaps to
 * the real list, and setCourses fills only the real adapter.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CoursesModel
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.TeamCoursesFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.list.TeamCoursesActionModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.list.TeamCoursesAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeViewUtils

class TeamCoursesView(context: TeamCoursesFragment, model: TeamCoursesModel) : BaseParamsView(), BaseView, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar
    @BindView(R.id.swipe_refresh_layout) lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.recycler_view_landing_skeleton) lateinit var mRecyclerViewSkeleton: RecyclerView
    @BindView(R.id.recycler_view) lateinit var mRecyclerView: RecyclerView

    private var mUnbinder: Unbinder? = null

    private var mSkeleton: Skeleton? = null

    /**
     * Carries both refresh and load-more codes; as a PublishSubject it delivers only events
     * emitted after a subscriber joins.
     */
    private val mListener = PublishSubject.create<Int>()
    /**
     * Both adapters are given this same subject, so item actions from either list arrive on one
     * stream.
     */
    private val mActionCoursesListener = PublishSubject.create<TeamCoursesActionModel>()

    private val mCoursesAdapter = TeamCoursesAdapter(mActionCoursesListener, model)
    private val mLinearLayoutManager = LinearLayoutManager(context.context)

    /**
     * A separate adapter instance for the placeholder list; setCourses never feeds it.
     */
    private val mCoursesAdapterSkeleton = TeamCoursesAdapter(mActionCoursesListener, model)
    private val mLinearLayoutManagerSkeleton = LinearLayoutManager(context.context)


    /**
     * Inflated once with no parent; view() always returns this same instance, even before binding.
     */
    private var mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_courses, null, true)

    fun view(): View {
        return this.mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    fun respondLandingListener(): Observable<TeamCoursesActionModel> {
        return mActionCoursesListener
    }

    override fun attachView(v: BaseView) {
        super.attachView(v)
        // The lateinit widgets are filled here, and touching them before this call throws
        // UninitializedPropertyAccessException.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    fun initView(model: TeamCoursesModel) {

        // Color.parseColor throws IllegalArgumentException when the string is not a colour it
        // recognises, such as "#RRGGBB".
        val color = Color.parseColor(model.colorPrimary.get())

        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, color)
        mSwipeRefreshLayout.setColorSchemeColors(color)
        mSwipeRefreshLayout.setOnRefreshListener(this)

        // Hooks the main list's scrolling to this view, so the adapter's trigger reaches
        // onLoadMore.
        mCoursesAdapter.setLoadMoreScrollListener(this, mRecyclerView, mLinearLayoutManager)
        mRecyclerView.layoutManager = mLinearLayoutManager
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mCoursesAdapter

        mRecyclerViewSkeleton.layoutManager = mLinearLayoutManagerSkeleton
        mRecyclerViewSkeleton.setHasFixedSize(true)
        mRecyclerViewSkeleton.adapter = mCoursesAdapterSkeleton


        // Masks the placeholder list with 10 rows of the course card layout; until this runs,
        // mSkeleton is null and showSkeleton and hideSkeleton do nothing.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(R.layout.view_holder_courses_card, 10)

        showSkeleton()
    }

    /**
     * Shows the masked placeholder list and hides the real list; the visibility of each list is
     * always the opposite of the other.
     */
    fun showSkeleton() {
        mSkeleton?.let {
            it.showSkeleton()
            mRecyclerView.visibility = View.GONE
            mRecyclerViewSkeleton.visibility = View.VISIBLE
        }
    }

    fun hideSkeleton() {
        mSkeleton?.let {
            it.showOriginal()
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

    /**
     * The refresh spinner keeps turning until hideRefresh is called; subscribers tell this event
     * apart by the SWIPE_REFRESH_ID value.
     */
    override fun onRefresh() {
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Uses the same stream as refresh, so subscribers branch on LOAD_MORE.
     */
    override fun onLoadMore() {
        mListener.onNext(AppScope.LOAD_MORE)
    }

    /**
     * Reaches the main adapter only, not the placeholder adapter.
     */
    fun setIsLoaded(isLoaded: Boolean) {
        mCoursesAdapter.setIsLoaded(isLoaded)
    }

    fun setCourses(coursesModel: List<CoursesModel>) {
        mCoursesAdapter.setData(coursesModel)
    }

    override fun onClick(view: View) {}

}
