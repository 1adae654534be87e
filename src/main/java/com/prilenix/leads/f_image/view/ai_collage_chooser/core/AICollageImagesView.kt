/*
 * Builds and drives the screen that shows collage images in a two-column staggered grid. The
 * layout is inflated and the status bar made translucent when the object is built. Widgets are
 * bound in attachView, and initView then tints the progress bar and wires the grid and adapter, so
 * initView must come after attachView. User actions leave through two streams: item taps via the
 * adapter, and one shared Int stream carrying both clicked view ids and load-more requests. Pages
 * arrive through setData and clearData, which decide whether the adapter replaces or appends.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.core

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

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImageContainer
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.f_image.view.ai_collage_chooser.AICollageImagesFragment
import com.prilenix.leads.f_image.view.ai_collage_chooser.list.AICollageImageAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.translucent_statusbar.TranslucentBarManager

class AICollageImagesView(context: AICollageImagesFragment) : BaseParamsView(), BaseView, OnLoadMoreListener {

    companion object {
        /**
         * Given to both the layout manager and the adapter so they agree on the number of columns.
         */
        private const val SPAN_COUNT = 2
    }

    /**
     * Filled by ButterKnife in attachView; reading any bound field before that throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.appBarLayout)
    lateinit var mHeaderContainer: AppBarLayout

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    private var mUnbinder: Unbinder? = null

    // subjects ===================================================================

    private val mListener = PublishSubject.create<Int>()

    /**
     * Passed to the adapter at construction and exposed read-only through itemClicks().
     */
    private val mItemClicks = PublishSubject.create<CollageImageContainer>()

    /**
     * Property initializers run top to bottom, so mView exists before the init block uses it. With
     * a null root the attach flag has no effect and the view is returned unattached.
     */
    private val mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_ai_collage_images, null, true)
    private val mStaggeredGridLayoutManager = StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)

    private val mAdapter = AICollageImageAdapter(
        mItemClicks,
        SPAN_COUNT,
    )

    init {
        // Status bar translucent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The cast needs the passed screen to be a Fragment subclass; this path runs only on
            // API 23 and above.
            val fragment = context as Fragment
            TranslucentBarManager(fragment).transparent(
                fragment,
                mView,
                R.color.transparent
            )
        }
    }

    fun view(): View {
        return mView
    }

    // listeners ==================================================================

    fun listener(): Observable<Int> {
        return mListener
    }

    fun itemClicks(): Observable<CollageImageContainer> {
        return mItemClicks
    }

    // interface ==================================================================

    fun initView(model: AICollageImagesModel) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as a
        // hex value without its leading #.
        val color = Color.parseColor(model.colorPrimaryNowsite.get())
        val progressDrawable = mProgressBar.indeterminateDrawable

        ThemeViewUtils.setDrawableColorTint(progressDrawable, color)

        // Registers this view as the load-more callback for the recycler, which is how onLoadMore
        // below gets called.
        mAdapter.setLoadMoreScrollListener(this, mRecyclerView, mStaggeredGridLayoutManager)

        // Lets the layout manager move items between columns to fill gaps left by uneven item
        // heights.
        mStaggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS

        mRecyclerView.layoutManager = mStaggeredGridLayoutManager
        mRecyclerView.setHasFixedSize(true)

        mRecyclerView.adapter = mAdapter
    }

    // attach & detach ============================================================

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding happens on every attach, so the bound fields are refreshed each time the view is
        // attached.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // After unbinding, the bound widgets must not be touched until the next attachView.
        mUnbinder?.unbind()
    }

    // implements =================================================================

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        mProgressBar.visibility = View.INVISIBLE
    }

    /**
     * Sends the clicked view id on the same stream as load-more requests, so the subscriber must
     * tell R.id.iv_home apart from AppScope.LOAD_MORE.
     */
    @OnClick(R.id.iv_home)
    override fun onClick(view: View) = mListener.onNext(view.id)

    // controller =================================================================

    fun setData(collageImageModel: List<CollageImageContainer>, imageOrientation: String) {
        // A non-empty adapter means a further page, so its items are appended; an empty one, on
        // the first load or after clearData, gets a fresh list.
        if (mAdapter.itemCount > 0) {
            mAdapter.addData(collageImageModel, imageOrientation)
        } else {
            mAdapter.setData(collageImageModel, imageOrientation)
        }
    }

    fun clearData(imageOrientation: String) {
        // Empties the adapter so that the next setData replaces the list rather than appending to
        // it.
        mAdapter.setData(ArrayList(), imageOrientation)
    }

    override fun onLoadMore() {
        // Skipped while the grid is empty, so no paging request goes out before the first page
        // arrives.
        if (mAdapter.itemCount > 0)
            mListener.onNext(AppScope.LOAD_MORE)
    }

    fun setIsLoaded(isLoaded: Boolean) {
        mAdapter.setIsLoaded(isLoaded)
    }
}
