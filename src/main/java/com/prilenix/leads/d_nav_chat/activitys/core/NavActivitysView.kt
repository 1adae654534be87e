/*
 * Builds the activities list screen from a layout inflated at construction and sends user actions
 * to subscribers as Rx streams. attachView must run first, because it binds the lateinit widgets
 * that initView and most other methods use; detachView releases that binding. initView themes the
 * window, tints the spinner and refresh indicator, wires the RecyclerView to a NavActivitysAdapter
 * and covers it with a shimmering skeleton. listener() emits control ids (refresh or close),
 * itemClickListener() emits whatever the adapter pushes, and setProspects feeds rows into the
 * adapter.
 */
package com.prilenix.leads.d_nav_chat.activitys.core

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_nav_chat.activitys.NavActivitysFragment
import com.prilenix.leads.d_nav_chat.activitys.list.NavActivitysAdapter
import com.prilenix.leads.d_nav_chat.activitys.list.NavActivitysFieldItem

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class NavActivitysView(context: NavActivitysFragment) : BaseParamsView(), BaseView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Emits AppScope.SWIPE_REFRESH_ID on pull-to-refresh and the clicked view's id, R.id.iv_close,
     * on close taps.
     */
    private val mListener = PublishSubject.create<Int>()
    /**
     * Handed to the adapter in initView, so row events published by the adapter reach subscribers
     * of itemClickListener.
     */
    private val mActionProspectsListener = PublishSubject.create<NavActivitysUpdateActionModel>()
    /**
     * Inflated with a null root, so the attachToRoot flag has no effect and the view is only
     * placed on screen by whoever takes view().
     */
    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_preview_nav_activities, null, true)
    private var mUnbinder: Unbinder? = null
    private var mNavActivitysAdapter: NavActivitysAdapter? = null
    private var mSkeleton: Skeleton? = null
    /**
     * Starts true and is cleared on the first drag of the list.
     */
    private var isNeedExpandHeader = true

    @Suppress("unused")
    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @Suppress("unused")
    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @Suppress("unused")
    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @Suppress("unused")
    @BindView(R.id.iv_close)
    lateinit var mClose: AppCompatImageView

    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    fun itemClickListener(): Observable<NavActivitysUpdateActionModel> {
        return mActionProspectsListener
    }

    fun scrollOnResume() {
        mRecyclerView.smoothScrollToPosition(0)
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding happens here, so the @BindView fields and the @OnClick handler work only after
        // attachView.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The null check lets detachView run even if attachView never bound anything.
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    fun initView(model: NavActivitysModel) {
        ThemeScreenUtils.applyPopupFullScreenThemeTransparent(model.window, R.color.fragmentTransparent, null, null)
        mNavActivitysAdapter = NavActivitysAdapter(mActionProspectsListener, model)

        // Color.parseColor throws IllegalArgumentException for a malformed colour string; the
        // single parsed accent tints both the spinner and the refresh indicator.
        val mAccentColor = Color.parseColor(model.colorPrimary.get())

        val mDrawable = mProgressBar.indeterminateDrawable
        ThemeViewUtils.setDrawableColorTint(mDrawable, mAccentColor)
        mSwipeRefreshLayout.setColorSchemeColors(mAccentColor)
        mSwipeRefreshLayout.setOnRefreshListener(this)

        mRecyclerView.layoutManager = LinearLayoutManager(model.activity)
        mRecyclerView.setHasFixedSize(true)
        // suppressLayout(true) holds back layout passes of the list until it is called again with
        // false.
        mRecyclerView.suppressLayout(true)
        mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)
        mRecyclerView.adapter = mNavActivitysAdapter

        // Overlays one placeholder item from the skeleton layout with shimmer until hideSkeleton
        // restores the real rows.
        mSkeleton = mRecyclerView.applySkeleton(R.layout.view_nav_activities_flow_skeleton, 1)
        mSkeleton!!.showSkeleton()
        mSkeleton!!.showShimmer = true

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Only clears focus and the header flag once the bound list exists.
                    if (this@NavActivitysView::mRecyclerView.isInitialized) {
                        mRecyclerView.clearFocus()
                        isNeedExpandHeader = false
                    }
                }
            }
        })
    }

    fun showSkeleton() {
        mSkeleton?.showSkeleton()
    }

    fun hideSkeleton() {
        mSkeleton?.showOriginal()
    }

    override fun showProgress() {
        // The isInitialized guard lets progress be toggled before binding without an
        // UninitializedPropertyAccessException.
        if (::mProgressBar.isInitialized) {
            mProgressBar.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        if (::mProgressBar.isInitialized) {
            mProgressBar.visibility = View.GONE
        }
    }

    override fun onRefresh() {
        // The refresh spinner keeps turning until hideRefresh is called.
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    @OnClick(R.id.iv_close)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    fun setProspects(activeProfiles: List<NavActivitysFieldItem>, navID: Int?) {
        // An empty list leaves the adapter's current rows untouched, and a null navID is passed as
        // -1, e.g. setProspects(items, null) calls setData(items, -1). The adapter is created in
        // initView, so calling this earlier throws on the !! check.
        if (activeProfiles.isNotEmpty()) mNavActivitysAdapter!!.setData(activeProfiles, navID ?: -1)
    }
}
