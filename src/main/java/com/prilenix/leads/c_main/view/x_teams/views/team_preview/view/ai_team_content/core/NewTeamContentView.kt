/*
 * Builds the team content list screen. It inflates the layout when constructed and binds the
 * widgets with ButterKnife in attachView, so initView has to run after that. It exposes two
 * PublishSubjects: one carries AppScope refresh and load-more codes to the presenter, the other
 * carries card actions emitted by the adapters. Both adapters share the action subject and the
 * model. The main adapter shows data and drives load-more scrolling; the other only backs the
 * skeleton placeholder list. showSkeleton and hideSkeleton swap which of the two RecyclerViews is
 * visible.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core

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
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.NewTeamContentFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.list.NewTeamContentActionModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.list.NewTeamContentAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeViewUtils

class NewTeamContentView(context: NewTeamContentFragment,
                         model: NewTeamContentModel) : BaseParamsView(), BaseView,
    OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.recycler_view_landing_skeleton)
    lateinit var mRecyclerViewSkeleton: RecyclerView

    /**
     * Fed by onRefresh and onLoadMore; the presenter throttles and dispatches these codes.
     */
    private val mListener = PublishSubject.create<Int>()
    /**
     * Both adapters publish to this same subject, so clicks from either list reach one presenter
     * subscription.
     */
    private val mActionNewTeamContentListener =
        PublishSubject.create<NewTeamContentActionModel>()

    private var mUnbinder: Unbinder? = null
    /**
     * Inflated eagerly with a null root, so the attachToRoot argument is ignored and the caller
     * must attach view() itself.
     */
    private val mView: View =
        LayoutInflater.from(context.context).inflate(R.layout.fragment_courses, null, true)
    private val mCoursesAdapter: NewTeamContentAdapter =
        NewTeamContentAdapter(mActionNewTeamContentListener, model)
    private val mLinearLayoutManager: LinearLayoutManager =
        LinearLayoutManager(context.context)

    /**
     * Never gets data in this class; it only gives the skeleton list its rows.
     */
    private val mCoursesAdapterSkeleton: NewTeamContentAdapter =
        NewTeamContentAdapter(mActionNewTeamContentListener, model)
    private val mLinearLayoutManagerSkeleton: LinearLayoutManager =
        LinearLayoutManager(context.context)

    private var mSkeleton: Skeleton? = null

    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    fun respondNewTeamContentListener(): Observable<NewTeamContentActionModel> =
        mActionNewTeamContentListener

    override fun onClick(view: View) {

    }


    override fun attachView(view: BaseView) {
        super.attachView(view)
        // The lateinit widget fields are unset until this bind runs, so using them earlier throws.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    fun initView(model: NewTeamContentModel) {
        // Color.parseColor throws IllegalArgumentException if the stored primary color string
        // cannot be parsed.
        val color: Int = Color.parseColor(model.colorPrimary.get())
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, color)
        mSwipeRefreshLayout.setColorSchemeColors(color)
        mSwipeRefreshLayout.setOnRefreshListener(this)

        // The adapter calls onLoadMore on this view when scrolling nears the end, which emits
        // LOAD_MORE.
        mCoursesAdapter.setLoadMoreScrollListener(this, mRecyclerView, mLinearLayoutManager)
        mRecyclerView.layoutManager = mLinearLayoutManager
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mCoursesAdapter

        mRecyclerViewSkeleton.layoutManager = mLinearLayoutManagerSkeleton
        mRecyclerViewSkeleton.setHasFixedSize(true)
        mRecyclerViewSkeleton.adapter = mCoursesAdapterSkeleton

        // The skeleton draws 10 placeholder rows from the course card layout over the second list.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(
            R.layout.view_holder_courses_card, 10)

        // The list opens in skeleton mode before the first fetch; the presenter hides it when
        // loading finishes.
        showSkeleton()

    }

    fun showSkeleton() {
        // Does nothing before initView has created the skeleton.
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
        // The presenter clears the model and refetches from page 0 on this code.
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    override fun onLoadMore() {
        mListener.onNext(AppScope.LOAD_MORE)
    }

    fun setIsLoaded(isLoaded: Boolean) {
        // The presenter passes the model's last-page flag, which the adapter receives here.
        mCoursesAdapter.setIsLoaded(isLoaded)
    }

    fun setContentSections(newTeamContentModel: List<NewTeamContentSection>) {
        // Only the main adapter gets data; the skeleton list keeps its placeholders.
        mCoursesAdapter.setData(newTeamContentModel)
    }

}
