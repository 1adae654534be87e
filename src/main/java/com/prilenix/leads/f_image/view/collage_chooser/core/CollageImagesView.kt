/*
 * Shows the collage image picker screen: a two-column staggered grid with pull-to-refresh, a
 * progress bar and an optional header, all inflated from one layout. The owner must call
 * attachView before initView, because ButterKnife fills the lateinit view fields only when it
 * binds. User actions leave through two PublishSubjects: listener() carries int codes for refresh,
 * load-more and header clicks, and itemClicks() carries the images the adapter reports as tapped.
 * Pages of results come in through setData, which appends once the adapter holds items and
 * replaces the contents otherwise.
 */
package com.prilenix.leads.f_image.view.collage_chooser.core

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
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
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImageContainer
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.f_image.view.collage_chooser.CollageImagesFragment
import com.prilenix.leads.f_image.view.collage_chooser.list.CollageImageAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.translucent_statusbar.TranslucentBarManager

class CollageImagesView(
    context: CollageImagesFragment
) : BaseParamsView(), BaseView, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.appBarLayout)
    lateinit var mHeaderContainer: AppBarLayout

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    private var mUnbinder: Unbinder? = null

    /**
     * One stream for all screen events, told apart by value: SWIPE_REFRESH_ID, LOAD_MORE, or the
     * id of the clicked view. Because it is a PublishSubject, events emitted before anyone
     * subscribes are lost.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()
    /**
     * Handed to the adapter, which pushes tapped items into it, and exposed read-only through
     * itemClicks().
     */
    private val mItemClicks: PublishSubject<CollageImageContainer> = PublishSubject.create()

    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_collage_images, null, true)
    private val mStaggeredGridLayoutManager: StaggeredGridLayoutManager
    private val mAdapter: CollageImageAdapter

    init {
        // Translucent bar handling runs only on API 23 and later; on older devices the inflated
        // layout is left as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TranslucentBarManager((context as Fragment)).transparent(context, mView, R.color.transparent)
        }

        // SPAN_COUNT goes to both the layout manager and the adapter, so both work with the same
        // two columns.
        mStaggeredGridLayoutManager = StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
        mAdapter = CollageImageAdapter(mItemClicks, SPAN_COUNT)
    }

    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    fun itemClicks(): Observable<CollageImageContainer> {
        return mItemClicks
    }

    fun initView(model: CollageImagesModel) {
        if (model.isNeedHeader) {
            mHeaderContainer.visibility = View.VISIBLE
            ImageUtility.loadImageWithTint(
                model.activity,
                mHome,
                model.getActionBarBack(),
                SingletonContext.getColor(R.color.imageTint)
            )
            mTitle.text = SingletonContext.getString(R.string.my_images)
        }

        // Color.parseColor throws IllegalArgumentException if the stored primary colour is not a
        // valid colour string, and then none of the list setup below runs.
        val loaderColor = Color.parseColor(model.colorPrimary.get())
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, loaderColor)

        mSwipeRefreshLayout.isEnabled = true
        mSwipeRefreshLayout.setColorSchemeColors(loaderColor)
        mSwipeRefreshLayout.setOnRefreshListener(this)

        // Registers this view as the load-more callback, so scrolling near the end reaches
        // onLoadMore and emits LOAD_MORE.
        mAdapter.setLoadMoreScrollListener(this, mRecyclerView, mStaggeredGridLayoutManager)
        mStaggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS

        mRecyclerView.layoutManager = mStaggeredGridLayoutManager
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mAdapter
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Binding happens here and not in init, so the annotated fields can be used only after
        // attachView.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The ?. skips unbinding when attachView never ran.
        mUnbinder?.unbind()
    }

    override fun onRefresh() {
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    /**
     * onRefresh only emits an event, so the spinner keeps running until the owner calls this.
     */
    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // INVISIBLE keeps the bar's layout space, so hiding it does not shift the views around it.
        mProgressBar.visibility = View.INVISIBLE
    }

    @OnClick(R.id.iv_home)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    fun setData(collageImageModel: List<CollageImageContainer>) {
        // Example: with an empty adapter, a 20-item page replaces the contents. The next 20-item
        // page is appended, giving 40 items. After clearData the count is 0 again, so the
        // following page replaces once more.
        if (mAdapter.itemCount > 0) {
            mAdapter.addData(collageImageModel.toMutableList())
        } else {
            mAdapter.setData(collageImageModel.toMutableList())
        }
    }

    fun clearData() {
        mAdapter.setData(ArrayList())
    }

    override fun onLoadMore() {
        mListener.onNext(AppScope.LOAD_MORE)
    }

    fun setIsLoaded(isLoaded: Boolean) {
        mAdapter.setIsLoaded(isLoaded)
    }

    companion object {
        private const val SPAN_COUNT = 2
    }
}
