/*
 * Shows collage content items in a two-column staggered grid, with pull-to-refresh, paging and an
 * empty state, and reports user actions back as streams. The layout, adapter and layout manager
 * are created at construction. The annotated fields are only filled when attachView binds them, so
 * initView and every data method must run after attachView and before detachView. Refresh,
 * load-more and home clicks all go out through one Int stream and are told apart by the value
 * sent, while item clicks travel through a second stream owned by the adapter. Each data call
 * appends to or replaces the adapter's list, then picks between the grid and the empty layout.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContent
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.CollageContentFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.list.CollageContentAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

/**
 * Each annotated view field stays unset until attachView binds it; reading one earlier throws
 * because it is lateinit.
 */
class CollageContentView(context: CollageContentFragment) : BaseParamsView(), BaseView, OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.appBarLayout)
    lateinit var mHeaderContainer: AppBarLayout

    @BindView(R.id.tv_empty_description)
    lateinit var mEmptyDescription: TextView

    @BindView(R.id.tv_empty_title)
    lateinit var mEmptyTitle: TextView

    @BindView(R.id.cl_emptyLayout)
    lateinit var mEmptyLayout: ConstraintLayout

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.recycler_view)
    lateinit  var mRecyclerView: RecyclerView

    @BindView(R.id.progress_bar)
    lateinit  var mProgressBar: ProgressBar

    /**
     * Set by attachView and released in detachView; null before the first attach.
     */
    private var mUnbinder: Unbinder? = null

    private val mView: View
    private val mAdapter: CollageContentAdapter
    private val mStaggeredGridLayoutManager: StaggeredGridLayoutManager
    /**
     * Carries AppScope.SWIPE_REFRESH_ID, AppScope.LOAD_MORE or a clicked view id, so subscribers
     * of listener() must compare the value to know which action fired.
     */
    private val mListener = PublishSubject.create<Int>()
    /**
     * Handed to the adapter at construction, so item clicks are emitted from the adapter rather
     * than from this class.
     */
    private val mItemClicks = PublishSubject.create<CollageTeamContent>()

    fun view(): View = mView

    fun listener(): Observable<Int> = mListener

    fun itemClicks(): Observable<CollageTeamContent> = mItemClicks

    /**
     * Needs the bound views, so it runs after attachView. Color.parseColor throws
     * IllegalArgumentException when the model's primary colour string cannot be parsed.
     */
    fun initView(model: CollageContentModel) {
        // The full-screen light theme is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                model.window,
                R.color.transparent,
                null,
                null
            )

        ImageUtility.loadImageWithTint(
            (model.activity as Activity),
            mHome,
            model.getActionBarBack(),
            SingletonContext.getColor(R.color.imageTint)
        )

        mTitle.text = model.getContentTitle()

        val mColor = Color.parseColor(model.colorPrimary.get())

        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, mColor)

        mSwipeRefreshLayout.isEnabled = true
        mSwipeRefreshLayout.setColorSchemeColors(mColor)
        mSwipeRefreshLayout.setOnRefreshListener(this)
        // Gives the adapter this listener together with the recycler and layout manager, which is
        // the route by which onLoadMore is reached.
        mAdapter.setLoadMoreScrollListener(this, mRecyclerView, mStaggeredGridLayoutManager)

        // With MOVE_ITEMS_BETWEEN_SPANS the manager may shift items between the two columns to
        // close gaps left by uneven item heights.
        mStaggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        mRecyclerView.layoutManager = mStaggeredGridLayoutManager
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mAdapter

        // Both the list and the empty layout start hidden; the first setData or updateData call
        // decides which one shows.
        mRecyclerView.visibility = View.GONE

        mEmptyLayout.visibility = View.GONE
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The null check skips unbinding when attachView never ran.
        mUnbinder?.let {
            it.unbind()
        }
    }

    override fun onRefresh() {
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    /**
     * A pull leaves the spinner running until the caller stops it here once the reload finishes.
     */
    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        mProgressBar.visibility = View.INVISIBLE
    }

    @OnClick(
        R.id.ll_home
    )
    /**
     * Only ll_home is wired to this handler, so the value sent is that view's id.
     */
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    /**
     * Appends when the adapter already holds items and replaces otherwise. With 10 items shown and
     * 5 arriving, the list grows to 15; with none shown, the 5 become the list. The page-style
     * empty texts follow.
     */
    fun setData(title: String, collageContentModel: MutableList<CollageTeamContent>) {
        mTitle.text = title

        if (mAdapter.itemCount > 0)
            mAdapter.addData(collageContentModel)
        else
            mAdapter.setData(collageContentModel)

        initEmptyState()
    }

    /**
     * Always replaces the whole list, then uses the folder-style empty state, which hides the
     * description instead of filling it.
     */
    fun updateData(title: String, collageContentModel: MutableList<CollageTeamContent>) {
        mTitle.text = title

        mAdapter.setData(collageContentModel)

        initEmptyStateFolder()
    }

    private fun initEmptyState() {
        if (mAdapter.itemCount == 0) {
            mEmptyTitle.text = SingletonContext.getString(R.string.this_page_is_currently_empty)
            mEmptyDescription.text =
                SingletonContext.getString(R.string.to_add_content_please_navigate_to_desktop_application)

            mRecyclerView.visibility = View.GONE
            mEmptyLayout.visibility = View.VISIBLE

        } else {
            mRecyclerView.visibility = View.VISIBLE
            mEmptyLayout.visibility = View.GONE
        }
    }

    private fun initEmptyStateFolder() {
        if (mAdapter.itemCount == 0) {
            mEmptyTitle.text = SingletonContext.getString(R.string.this_folder_is_currently_empty)
            mEmptyDescription.visibility = View.GONE

            mRecyclerView.visibility = View.GONE
            mEmptyLayout.visibility = View.VISIBLE

        } else {
            mRecyclerView.visibility = View.VISIBLE
            mEmptyLayout.visibility = View.GONE
        }
    }

    /**
     * Empties the adapter without touching the empty-state views, so whichever layout was visible
     * stays until the next setData or updateData.
     */
    fun clearData() {
        mAdapter.setData(arrayListOf())
    }

    override fun onLoadMore() {
        mListener.onNext(AppScope.LOAD_MORE)
    }

    /**
     * Passes the flag straight to the adapter, which decides what it controls.
     */
    fun setIsLoaded(isLoaded: Boolean) {
        mAdapter.setIsLoaded(isLoaded)
    }

    init {
        // With a null parent the attach flag has no effect, and the root gets no parent layout
        // params here.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_collage_content, null, true)

        mStaggeredGridLayoutManager = StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)

        // The adapter receives the same SPAN_COUNT as the layout manager, so both work with two
        // columns.
        mAdapter = CollageContentAdapter(mItemClicks, SPAN_COUNT)
    }

    companion object {
        private const val SPAN_COUNT = 2
    }
}
