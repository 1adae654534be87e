/*
 * Builds and manages the sales plan screen's widgets. It inflates the layout up front, binds views
 * with ButterKnife when attached, styles the collapsing header, and fills a RecyclerView with the
 * plan's tracked lead items. Clicks and load-more requests are pushed as Int ids into a
 * PublishSubject that the presenter subscribes to. attachView must run before initView, because
 * every @BindView field is set only by the bind call there. initView must run before the skeleton
 * methods do anything.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.core

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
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
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.TrackedLeadSalesPlanItemsItem
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_contact_editor.view.salesPlan.SalesPlanFragment
import com.prilenix.leads.d_contact_editor.view.salesPlan.list.SalesPlanAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class SalesPlanView(context: SalesPlanFragment, model: SalesPlanModel) : BaseParamsView(), BaseView, OnLoadMoreListener {
    /**
     * Inflated with no parent, so the caller must add view() to a container; the attach-to-root
     * flag has no effect without a parent.
     */
    private var mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_sales_plan, null, true)

    /**
     * Emits view ids and AppScope.LOAD_MORE. As a PublishSubject, it delivers only events sent
     * after a subscriber joins, so clicks before the presenter subscribes are lost.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()

    //skeleton
    private var mSkeleton: Skeleton? = null

    private var mUnbinder: Unbinder? = null
    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar
    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView
    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar
    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout
    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout
    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.recycler_view_landing_skeleton)
    lateinit var mRecyclerViewSkeleton: RecyclerView

    private val mSalesPlanAdapter = SalesPlanAdapter(model)
    private val mLinearLayoutManager = LinearLayoutManager(context.context)
    /**
     * A second adapter of the same type backs the placeholder list, which is shown only while the
     * skeleton overlay is on.
     */
    private val mSalesPlanSkeleton = SalesPlanAdapter(model)
    private val mLinearLayoutManagerSkeleton = LinearLayoutManager(context.context)


    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Fills every @BindView field; until this runs they are uninitialized, and touching one
        // throws.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // Does nothing if attachView never ran.
        mUnbinder?.unbind()
    }

    fun initView(model: SalesPlanModel) {
        initHeader(model)

        // Color.parseColor throws IllegalArgumentException if the stored primary color string is
        // not a valid color.
        val color = Color.parseColor(model.colorPrimary.get())

        val indeterminateDrawable = mProgressBar.indeterminateDrawable
        ThemeViewUtils.setDrawableColorTint(indeterminateDrawable, color)

        // Pull-to-refresh is kept off and its spinner cleared.
        mSwipeRefreshLayout.isRefreshing = false
        mSwipeRefreshLayout.isEnabled = false
        mRecyclerView.layoutManager = mLinearLayoutManager
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mSalesPlanAdapter

        // skeleton
        mRecyclerViewSkeleton.layoutManager = mLinearLayoutManagerSkeleton
        mRecyclerViewSkeleton.setHasFixedSize(true)
        mRecyclerViewSkeleton.adapter = mSalesPlanSkeleton

        // Overlays five placeholder rows using the landing card layout. mSkeleton stays null until
        // here, so showSkeleton and hideSkeleton do nothing before initView.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(R.layout.view_holder_landing_card, 5)
        setCards(model)
    }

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

    private fun initHeader(model: SalesPlanModel) {
        // The light full-screen theme is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.background, null, null)
        }
        mTitle.text = SingletonContext.getString(R.string.sales_plan)
        ImageUtility.loadImageWithTint(model.activity as Activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))

        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.background))

        setupCollapsingToolbar(mCollapsingToolbarLayout, mActionBar)

        RawTextUtils.setFont(model.activity as Context, mCollapsingToolbarLayout, R.font.font_poppins_bold)

    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Pushes AppScope.LOAD_MORE into the same stream as clicks, so subscribers tell the two apart
     * by value.
     */
    override fun onLoadMore() {
        mListener.onNext(AppScope.LOAD_MORE)
    }

    @OnClick(R.id.iv_home)
    override fun onClick(view: View) {
        // Forwards the clicked view's id; the presenter matches it against R.id.iv_home.
        mListener.onNext(view.id)
    }

    fun setCards(model: SalesPlanModel) {
        // When the plan has no tracked items, nothing changes, and the list and skeleton keep the
        // visibility the layout gave them.
        if (model.mSalesPlan.trackedLeadSalesPlanItems != null){
            // Show and hide run back to back on one thread, so the list ends visible with the new
            // data and the skeleton hidden.
            showSkeleton()
            val trackedLeadSalesPlanItems: List<TrackedLeadSalesPlanItemsItem> = model.mSalesPlan.trackedLeadSalesPlanItems!!

            mSalesPlanAdapter.setData(trackedLeadSalesPlanItems)

            hideSkeleton()
        }
    }
}
