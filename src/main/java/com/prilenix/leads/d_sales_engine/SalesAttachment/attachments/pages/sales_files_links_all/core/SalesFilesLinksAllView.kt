/*
 * Builds and drives the screen that lists either all sales files or all sales links. The
 * constructor inflates the layout, attachView binds the annotated widgets into it, and initView
 * then sets up the title, the swipe-refresh colour and the paged RecyclerView from a
 * SalesFilesLinksAllModel. initView reads the bound lateinit widgets, so it must run after
 * attachView. User actions leave through two PublishSubjects: item actions from the adapter
 * through onMyImagesItemClick, and refresh, load-more and click ids through itemClicks. Pages of
 * data come in through initMyImages, which fills the adapter and switches between the list and the
 * empty text.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.core

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.list.SalesContentActionModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.SalesFilesLinksAllFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.list.SalesMyFilesLinksAllAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeViewUtils

open class SalesFilesLinksAllView(context: SalesFilesLinksAllFragment) : BaseParamsView(), BaseView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycler_view_sales_my_images) lateinit var mRecyclerViewMyImages: RecyclerView
    @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar
    @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView
    @BindView(R.id.tv_title) lateinit var mTitle: TextView
    @BindView(R.id.tv_emptyLayout) lateinit var mEmptyLayout: TextView
    @BindView(R.id.swipe_refresh_layout) lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    protected var mView: View
    private lateinit var mMyImagesAdapter: SalesMyFilesLinksAllAdapter
    private lateinit var mMyImagesManager: LinearLayoutManager
    /**
     * Handed to the adapter in initView, so the adapter emits item actions straight to subscribers
     * of onMyImagesItemClick.
     */
    private val mMyImagesItemClick = PublishSubject.create<SalesContentActionModel>()
    private var mUnbinder: Unbinder? = null
    /**
     * Carries AppScope.SWIPE_REFRESH_ID, AppScope.LOAD_MORE or a clicked view id on one stream, so
     * subscribers tell the events apart by value.
     */
    private val mListener = PublishSubject.create<Int>()

    fun view(): View = mView

    fun itemClicks(): Observable<Int> = mListener

    fun onMyImagesItemClick(): Observable<SalesContentActionModel> = mMyImagesItemClick

    init {
        // The root is null, so the attach flag has no effect and the view stays unattached until
        // the fragment takes it through view().
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_sales_all_content, null, true)
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // The Unbinder is kept so that detachView can release the bindings made here.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    fun initView(model: SalesFilesLinksAllModel) {
        ImageUtility.loadImageWithTint(model.activity as Activity,
                mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))

        // A tabID of 0 gives the files title and any other value gives the links title; the
        // adapter also receives tabID.
        if (model.tabID == 0) {
            mTitle.text = SingletonContext.getString(R.string.my_files)
        } else {
            mTitle.text = SingletonContext.getString(R.string.my_links)
        }

        // Color.parseColor throws IllegalArgumentException if the model's colour string cannot be
        // parsed.
        val tintColor = Color.parseColor(model.colorPrimary.get())
        mSwipeRefreshLayout.setColorSchemeColors(tintColor)

        mSwipeRefreshLayout.setOnRefreshListener(this)

        mMyImagesAdapter = SalesMyFilesLinksAllAdapter(model.tabID, mMyImagesItemClick)
        mMyImagesManager = LinearLayoutManager(model.activity)

        mRecyclerViewMyImages.adapter = mMyImagesAdapter
        mRecyclerViewMyImages.layoutManager = mMyImagesManager
        mRecyclerViewMyImages.isNestedScrollingEnabled = false
        mRecyclerViewMyImages.setHasFixedSize(true)
        mRecyclerViewMyImages.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)
        // The adapter calls back into onLoadMore through this listener, which pushes LOAD_MORE
        // onto mListener.
        mMyImagesAdapter.setLoadMoreScrollListener(this, mRecyclerViewMyImages, mMyImagesManager)

        initRecyclerView(this, mSwipeRefreshLayout, mRecyclerViewMyImages, mMyImagesManager)
        initEmptyViewParams(model)
    }

    private fun initRecyclerView(refreshListener: SalesFilesLinksAllView, swipeRefreshLayout: SwipeRefreshLayout,
                                 recyclerView: RecyclerView, linearLayoutManager: LinearLayoutManager) {

        swipeRefreshLayout.setOnRefreshListener(refreshListener)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // If RecyclerView TopView is not Visible disable SwipeRefreshLayout action enabled
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                    swipeRefreshLayout.setEnabled(false)
                } else {
                    swipeRefreshLayout.setEnabled(true)
                    // For avoid conflict with RefreshLayout is Refreshing and recyclerView Scrolling
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING && swipeRefreshLayout.isRefreshing) {
                        recyclerView.stopScroll()
                    }
                }
            }
        })
    }

    private fun initEmptyViewParams(model: SalesFilesLinksAllModel) {
        mEmptyLayout.setTextColor(ThemeViewUtils.parseColor(model.colorPrimary.get()))
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    override fun onRefresh() {
        // The spinner keeps turning until the subscriber calls hideRefresh after the reload.
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    @OnClick(R.id.iv_home, R.id.tv_emptyLayout)
    override fun onClick(view: View) {
        // ButterKnife routes clicks on both the home icon and the empty text here, and the raw
        // view id is emitted.
        mListener.onNext(view.id)
    }

    fun initMyImages(salesMyImages: MutableList<SalesContentItem>) {
        // A non-empty page is appended when the adapter already holds items and replaces the data
        // otherwise. An empty page shows the empty text only when the adapter is empty, so a
        // load-more that returns 0 items after 20 leaves the list shown.
        if (salesMyImages.isNotEmpty()) {
            if (mMyImagesAdapter.itemCount > 0)
                mMyImagesAdapter.addData(salesMyImages)
            else mMyImagesAdapter.setData(salesMyImages)
            mRecyclerViewMyImages.visibility = View.VISIBLE
            mEmptyLayout.visibility = View.GONE
        } else {
            if (mMyImagesAdapter.itemCount == 0) {
                mRecyclerViewMyImages.visibility = View.GONE
                mEmptyLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onLoadMore() {
        mListener.onNext(AppScope.LOAD_MORE)
    }

    fun setIsLoaded(isLoaded: Boolean) {
        mMyImagesAdapter.setIsLoaded(isLoaded)
    }

    fun deleteItem(item: SalesContentActionModel?) {
        // The !! throws NullPointerException when item is null; the adapter removes the entry by
        // the item's value.
        mMyImagesAdapter.deleteItem(item!!.value)
    }

    fun clearAdapter() {
        // After this call itemCount is 0, so the next non-empty initMyImages uses setData rather
        // than addData.
        mMyImagesAdapter.clearData()
    }
}
