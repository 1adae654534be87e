/*
 * Builds and drives a screen of sales images inside a fragment. The layout is inflated once in
 * init, ButterKnife binds the widgets to it in attachView, and initView then sets up two image
 * grids, the refresh colours and the empty-state text colour. Swipe refreshes and clicks on the
 * bound views are sent as Int ids through one subject, and taps on images in either grid go
 * through a second subject. Callers subscribe to these through itemClicks and onImagesItemClick.
 * Call attachView before initView, and initView before initMyImages, because every lateinit field
 * is unset until then.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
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
import com.prilenix.leads._base_leadsy.view.GridAutofitLayoutManager
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.SalesImagesFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.list.MyImageAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

import kom.raw.base_app.abstracts.KOMArrayAdapter
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.view.custom.SpacesItemDecoration
import kom.raw.translucent_statusbar.TranslucentBarManager

class SalesImagesView(context: SalesImagesFragment) : BaseParamsView(), BaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.tab_team_icon)
    lateinit var mTeamSpinnerIcon: AppCompatImageView

    @BindView(R.id.tab_team_label)
    lateinit var mTeamSpinner: AppCompatSpinner

    @BindView(R.id.cl_team_images_container)
    lateinit var mHeaderContainer: ConstraintLayout

    @BindView(R.id.recycler_view_sales_team_images)
    lateinit var mRecyclerViewTeamImages: RecyclerView

    @BindView(R.id.recycler_view_sales_my_images)
    lateinit var mRecyclerViewMyImages: RecyclerView

    @BindView(R.id.tv_section_sales_my_images)
    lateinit var mMyImagesTitle: TextView

    @BindView(R.id.tv_section_title_shared)
    lateinit var mTeamImagesTitle: TextView

    @BindView(R.id.tv_section_action_my_images)
    lateinit var mMyImagesShowMore: TextView

    @BindView(R.id.tv_emptyLayout)
    lateinit var mEmptyLayout: TextView

    private lateinit var mMyImagesAdapter: MyImageAdapter
    private lateinit var mTeamImagesAdapter: MyImageAdapter
    private lateinit var mMyImagesGridAutofitLayoutManager: GridAutofitLayoutManager
    private lateinit var mTeamImagesGridAutofitLayoutManager: GridAutofitLayoutManager

    protected var mView: View

    private var mUnbinder: Unbinder? = null

    private var mSpinnerItemSelected = -1

    private var mInitialTextWasShown = true

    private var dropDownList: ArrayList<String>? = null

    private var dataAdapter: KOMArrayAdapter? = null

    /**
     * Carries clicked view ids and the swipe-refresh id on one stream. As a PublishSubject, it
     * delivers only events emitted after a subscriber joins.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()

    /**
     * Both grid adapters get this same subject, so image taps from either grid arrive on one
     * stream.
     */
    private val mImagesItemClick: PublishSubject<SalesContentItem> = PublishSubject.create()

    /**
     * Pixel width of one grid item. It stays 0 until initView computes it.
     */
    private var mSectionItemSize = 0

    /**
     * Divisor for the item width, so each item gets a third of the usable screen width.
     */
    private var mRowCount = 3

    init {
        // The parent is null, so attachToRoot has no effect and the root is returned without
        // parent layout params.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_sales_base_content, null, true)
        // The translucent status bar is applied only on API 23 and above. Older devices keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TranslucentBarManager(context as Fragment).transparent(context, mView, R.color.transparent)
        }
    }

    fun view(): View = mView

    fun itemClicks(): Observable<Int> = mListener

    fun onImagesItemClick(): Observable<SalesContentItem> = mImagesItemClick

    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    /**
     * If attachView never ran, mUnbinder is null and nothing is unbound.
     */
    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    fun initView(model: SalesImagesModel) {

        mMyImagesTitle.text = SingletonContext.getString(R.string.my_images)
        mTeamImagesTitle.text = SingletonContext.getString(R.string.team_images)

        // Throws if colorPrimary holds no value, or if the string is not a colour format that
        // Color.parseColor accepts.
        val colorPrimary = Color.parseColor(model.colorPrimary.get()!!)
        mSwipeRefreshLayout.setColorSchemeColors(colorPrimary)
        mSwipeRefreshLayout.setOnRefreshListener(this)

        // item width: screen width minus side paddings, divided by the row count
        mSectionItemSize = (SingletonContext.getScreenSize().x - SingletonContext.getDimenPixel(R.dimen.padding_x4) * 4) / mRowCount

        // The same size serves as the adapter's item size and as the layout manager's column
        // width. For example, with a 1080 px screen and padding_x4 of 32 px, (1080 − 128) / 3
        // gives 317 px, with integer division dropping the remainder.
        mMyImagesAdapter = MyImageAdapter(mImagesItemClick, mSectionItemSize)
        // Throws ClassCastException if model.activity is not a Context.
        mMyImagesGridAutofitLayoutManager = GridAutofitLayoutManager(model.activity as Context, mSectionItemSize, SingletonContext.getDimenPixel(R.dimen.padding))
        mRecyclerViewMyImages.adapter = mMyImagesAdapter
        mRecyclerViewMyImages.layoutManager = mMyImagesGridAutofitLayoutManager
        mRecyclerViewMyImages.setHasFixedSize(true)

        // Built after the layout manager, because the span count and item spacing are read from
        // it.
        val itemDecoration = SpacesItemDecoration(mMyImagesGridAutofitLayoutManager.spanCount, mMyImagesGridAutofitLayoutManager.itemSpace, true)
        initList(R.color.background, itemDecoration, mMyImagesAdapter, mMyImagesGridAutofitLayoutManager, mRecyclerViewMyImages)

        // Mirrors the first grid with its own adapter and layout manager but the same click
        // subject.
        mTeamImagesAdapter = MyImageAdapter(mImagesItemClick, mSectionItemSize)
        mTeamImagesGridAutofitLayoutManager = GridAutofitLayoutManager(model.activity as Context, mSectionItemSize, SingletonContext.getDimenPixel(R.dimen.padding))
        mRecyclerViewTeamImages.adapter = mTeamImagesAdapter
        mRecyclerViewTeamImages.layoutManager = mTeamImagesGridAutofitLayoutManager
        mRecyclerViewTeamImages.setHasFixedSize(true)

        val itemDecorationTeam = SpacesItemDecoration(mTeamImagesGridAutofitLayoutManager.spanCount, mTeamImagesGridAutofitLayoutManager.itemSpace, true)
        initList(R.color.background, itemDecorationTeam, mTeamImagesAdapter, mTeamImagesGridAutofitLayoutManager, mRecyclerViewTeamImages)

        initEmptyViewParams(model)

        // The team grid and its header end setup hidden.
        hideTeams()
    }

    private fun initEmptyViewParams(model: SalesImagesModel) {
        mEmptyLayout.setTextColor(ThemeViewUtils.parseColor(model.colorPrimary.get()!!))
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    /**
     * Sends a shared constant instead of a view id, so subscribers can tell a refresh apart from
     * clicks on the same stream. The spinner keeps running until hideRefresh is called.
     */
    override fun onRefresh() {
        mListener.onNext(AppScope.Companion.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Both bound views forward their own id, which subscribers match against R.id values.
     */
    @OnClick(R.id.tv_section_action_my_images, R.id.ll_debouncing_events)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    /**
     * The text is reset each time the empty state is shown. Hiding leaves the text as it is.
     */
    fun setEmptyViewParams(isEmpty: Boolean) {
        if (isEmpty) {
            mEmptyLayout.text = SingletonContext.getString(R.string.empty_date)
            mEmptyLayout.visibility = View.VISIBLE
        } else
            mEmptyLayout.visibility = View.GONE

    }

    /**
     * An empty list hides the title, the grid and "show more". A list of 1 to 6 items is shown
     * whole. With 7 or more, only the first six are shown, so a list of 10 displays items 0 to 5
     * with "show more" visible.
     */
    fun initMyImages(salesMyImages: ArrayList<SalesContentItem>) {
        when {
            salesMyImages.size > 0 -> {
                mMyImagesTitle.visibility = View.VISIBLE
                mRecyclerViewMyImages.visibility = View.VISIBLE

                // show at most six images; the rest is reachable through "show more"
                when (salesMyImages.size) {
                    in 7..Int.MAX_VALUE -> {
                        // subList is a view backed by the caller's list, so the six items are
                        // copied into a new list before being handed to the adapter.
                        mMyImagesAdapter.setData(ArrayList(salesMyImages.subList(0, 6)))
                        mMyImagesShowMore.visibility = View.VISIBLE
                    }
                    else -> {
                        // The caller's own list goes to the adapter here, with no copy.
                        mMyImagesAdapter.setData(salesMyImages)
                        mMyImagesShowMore.visibility = View.GONE
                    }
                }

            }
            else -> {
                mMyImagesTitle.visibility = View.GONE
                mRecyclerViewMyImages.visibility = View.GONE
                mMyImagesShowMore.visibility = View.GONE
            }
        }

    }

    /**
     * Hides only the team grid and the header container.
     */
    private fun hideTeams() {
        mRecyclerViewTeamImages.visibility = View.GONE
        mHeaderContainer.visibility = View.GONE
    }

}
