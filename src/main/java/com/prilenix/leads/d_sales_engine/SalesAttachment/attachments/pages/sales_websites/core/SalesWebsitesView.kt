/*
 * Builds the sales websites screen and turns user gestures into streams for the presenter. The
 * layout is inflated in the constructor, but the widgets are only bound by ButterKnife in
 * attachView. initView must therefore run after attachView. Swipe refresh and load-more both
 * travel through one integer subject, while card actions travel through a second subject handed to
 * the adapter. setCards switches between the list and an empty-state text depending on whether the
 * list has items.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.core

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.SalesWebsitesFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.list.SalesWebsitesActionModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.list.SalesWebsitesAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.translucent_statusbar.TranslucentBarManager

import timber.log.Timber

/**
 * The fragment is used both to inflate the layout and to set up the translucent status bar.
 */
class SalesWebsitesView(context: SalesWebsitesFragment)
    : BaseParamsView()
        , BaseView
        , SwipeRefreshLayout.OnRefreshListener
        , OnLoadMoreListener{

    // Kept so detachView can release the ButterKnife bindings.
    private var mUnbinder: Unbinder? = null

    // region variables
    @BindView(R.id.recycler_view_sales_websites)
    lateinit var mRecyclerViewMyImages: RecyclerView
    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    // region Content layout
    @BindView(R.id.tv_emptyLayout)
    lateinit var mEmptyLayout: TextView
    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar
    // This scroll view is given to the adapter so it can detect when to load more.
    @BindView(R.id.nsv_wesitesNestedScrollView)
    lateinit var mNestedScrollView: NestedScrollView

    // endregion

    //     listeners
    private val mListener: PublishSubject<Int> = PublishSubject.create()
    // Shared with the adapter, which pushes card actions into it; the presenter subscribes through
    // onMyImagesItemClick.
    private val mWebsiteItemClick: PublishSubject<SalesWebsitesActionModel> = PublishSubject.create()

    // Inflated with no parent, so attachToRoot has no effect and the root view is returned as is.
    private val mView: View = LayoutInflater.from(context.context)
            .inflate(R.layout.fragment_sales_websites, null, true)

//     Adapter
    private lateinit var mMyImagesAdapter: SalesWebsitesAdapter
    private lateinit var mMyImagesManager : LinearLayoutManager

    // endregion

    // region ConstructorView
    init {
        // The transparent status bar is applied only on API 23 (M) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TranslucentBarManager(context).transparent(context, mView, R.color.transparent)
        }

    }
    // endregion

    fun view(): View {
        return mView
    }
    
    // Exposed as Observable, so callers can subscribe but cannot emit into the subject.
    fun itemClicks(): Observable<Int> {
        return mListener
    }

    fun onMyImagesItemClick(): Observable<SalesWebsitesActionModel> {
        return mWebsiteItemClick
    }

    // region Override Functions
    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding happens here, so any lateinit widget accessed before attachView throws
        // UninitializedPropertyAccessException.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The safe call makes detach before any attach a no-op for the unbinder.
        mUnbinder?.unbind()
    }

    override fun onClick(view: View) {
    }
    // endregion

    fun initView(model: SalesWebsitesModel ) {
        // init Refresh layout
        val s = model.colorPrimary.get()
        // Color.parseColor throws IllegalArgumentException if the model's colour string cannot be
        // parsed.
        val colorPrimary = Color.parseColor(s)
        mSwipeRefreshLayout.setColorSchemeColors(colorPrimary)
        mSwipeRefreshLayout.setOnRefreshListener(this)

        // init adapter
        mMyImagesAdapter = SalesWebsitesAdapter(mWebsiteItemClick)
        // The model's activity is the context for the layout manager.
        mMyImagesManager = LinearLayoutManager(model.activity)
        mRecyclerViewMyImages.adapter = mMyImagesAdapter
        mRecyclerViewMyImages.layoutManager = mMyImagesManager

        // This view is passed as the OnLoadMoreListener, together with the scroll view and layout
        // manager, so the adapter can call onLoadMore.
        mMyImagesAdapter.setOnNestedScrollListener(this, mNestedScrollView, mMyImagesManager)


        // init recycler
        mRecyclerViewMyImages.isNestedScrollingEnabled = false
        mRecyclerViewMyImages.setHasFixedSize(true)
        mRecyclerViewMyImages.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)

        // init empty Layout
        initEmptyViewParams(model)
    }

    private fun initEmptyViewParams(model: SalesWebsitesModel) {
        // The empty-state text uses the same primary colour as the refresh spinner.
        mEmptyLayout.setTextColor(ThemeViewUtils.parseColor(model.colorPrimary.get()))
    }

    // region View Function
    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    // The presenter answers this by hiding the spinner, clearing model data and reloading.
    override fun onRefresh() {
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    override fun onLoadMore() {
        Timber.d("onLoadMore SalesWebsitesView")
        // The presenter answers this by loading again without clearing model data.
        mListener.onNext(AppScope.LOAD_MORE)
    }

    // The adapter's loaded flag is set false when a response arrives and to the last-page state
    // once the cards are shown.
    fun setIsLoaded(isLoaded: Boolean) {
        mMyImagesAdapter.setIsLoaded(isLoaded)
    }
    // endregion

    // region Content functions
    fun setCards(salesMyImages: List<LandingCard>) {
        // An empty list hides the RecyclerView without updating the adapter, so the adapter keeps
        // its previous items while hidden.
        if (salesMyImages.size > 0) {
            setEmptyViewParams(false)
            mRecyclerViewMyImages.visibility = View.VISIBLE
            mMyImagesAdapter.setData(salesMyImages)
        } else {
            setEmptyViewParams(true)
            mRecyclerViewMyImages.visibility = View.GONE
        }
    }

    // endregion

    // region Work with empty view
    private fun setEmptyViewParams(isEmpty: Boolean) {
        if (isEmpty) {
            // The text is set again each time the empty state is shown.
            mEmptyLayout.text = SingletonContext.getString(R.string.empty_date)
            mEmptyLayout.visibility = View.VISIBLE
        } else mEmptyLayout.visibility = View.GONE
    }
    // endregion

}
