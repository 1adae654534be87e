/*
 * Builds and drives the screen that shows one prospect's fields. The layout is inflated at
 * construction, widgets are bound in attachView and released in detachView, and initView must run
 * after binding because it sets up the toolbar, action button, swipe refresh, list and skeleton.
 * User input leaves through two subjects: listener() emits ids for clicks and pull-to-refresh, and
 * respondUpdateListener() emits field updates pushed by the adapter, which receives that subject.
 * Callers then feed rows with setProspects and toggle the skeleton, progress bar, refresh spinner,
 * app bar and button colour.
 */
package com.prilenix.leads.c_main.view.c_prospects.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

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
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_prospects.SingleProspectsFragment
import com.prilenix.leads.c_main.view.c_prospects.list.SingleProspectFieldItem
import com.prilenix.leads.c_main.view.c_prospects.list.SingleProspectsAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

/**
 * The fragment is used only to reach its context for inflating the layout.
 */
class SingleProspectsView(context: SingleProspectsFragment) : BaseParamsView(), BaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.btn_action)
    lateinit var mSaveProspects: Button

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    private var mProspectsAdapter: SingleProspectsAdapter? = null
    /**
     * Starts true and is cleared for good on the first drag of the list, which changes what
     * unlockAppBarOpen does.
     */
    private var isNeedExpandHeader: Boolean = true

    private var mUnbinder: Unbinder? = null
    /**
     * Inflated with a null parent, so attachToRoot has no effect and the root's XML layout params
     * are not applied; this root is what view() returns and what ButterKnife binds against.
     */
    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_single_prospects, null, true)
    /**
     * Both subjects are hot, so emissions made before anyone subscribes are lost.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()

    private val mActionProspectsListener: PublishSubject<SingleProspectsUpdateActionModel> = PublishSubject.create()

    fun view(): View = mView

    fun listener(): Observable<Int> = mListener

    fun respondUpdateListener(): Observable<SingleProspectsUpdateActionModel> = mActionProspectsListener

    private var mSkeleton: Skeleton? = null

    /**
     * Animates back to the first row.
     */
    fun scrollOnResume() {
        mRecyclerView.smoothScrollToPosition(0)
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Binding fills the lateinit widget fields; touching them earlier throws, which is why
        // several methods check isInitialized first.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()

        // The unbinder is still null if detach runs without a prior attach, so unbinding is
        // skipped then.
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    fun initView(presenter: SingleProspectsPresenter?, model: SingleProspectsModel) {

        // The light full-screen theme is applied only on API 23 and above; older devices keep the
        // default look.
        if (Build.VERSION.SDK_INT >= 23) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.layout_background, null, null)
        }

        ImageUtility.loadImageWithTint(model.activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))

        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
        RawTextUtils.setFont(model.activity, mCollapsingToolbarLayout, R.font.font_poppins_bold)

        mToolbar.title = SingletonContext.getString(R.string.prospects_title)
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))

        mSaveProspects.text = SingletonContext.getString(R.string.get_prospect)

        // Throws if presenter is null; the adapter gets the update subject, so its field edits
        // reach respondUpdateListener() subscribers.
        mProspectsAdapter = SingleProspectsAdapter(presenter!!, model, mActionProspectsListener)

        // Expects a colour string such as "#3F51B5"; Color.parseColor throws
        // IllegalArgumentException for text it cannot parse.
        val colorPrimary = Color.parseColor(model.colorPrimary.get())

        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, colorPrimary)

        mSwipeRefreshLayout.setColorSchemeColors(colorPrimary)
        mSwipeRefreshLayout.setOnRefreshListener(this)

        mRecyclerView.layoutManager = LinearLayoutManager(model.activity)
        mRecyclerView.setHasFixedSize(true)
        // While suppressed, RecyclerView defers layout requests and ignores scroll requests until
        // suppression is lifted.
        mRecyclerView.suppressLayout(true)
        mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)
        mRecyclerView.adapter = mProspectsAdapter

        // Covers the list with 15 placeholder rows from view_sales_flow_skeleton, shown straight
        // away until hideSkeleton swaps the real rows back in.
        mSkeleton = mRecyclerView
                .applySkeleton(
                        R.layout.view_sales_flow_skeleton,
                        15
                )

        mSkeleton!!.showSkeleton()

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Once the user drags the list, the header is no longer expanded automatically
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && this@SingleProspectsView::mRecyclerView.isInitialized) {
                    mRecyclerView.clearFocus()
                    isNeedExpandHeader = false
                }
            }
        })
    }

    /**
     * Both skeleton methods do nothing before initView has created the skeleton.
     */
    fun showSkeleton() {
        if (mSkeleton != null) {
            mSkeleton!!.showSkeleton()
        }
    }

    fun hideSkeleton() {
        if (mSkeleton != null) {
            mSkeleton!!.showOriginal()
        }
    }

    /**
     * Synchronized on this view, so lock and unlock calls never interleave; both silently skip
     * before binding.
     */
    @Synchronized
    fun lockAppBarClosed() {
        if (::mActionBar.isInitialized) {
            mActionBar.setExpanded(false, true)
        }
    }

    @Synchronized
    fun unlockAppBarOpen() {
        if (::mActionBar.isInitialized) {
            mView.clearFocus()
            // Expands only while no drag has happened; after one drag isNeedExpandHeader is false,
            // so this call collapses the bar instead of opening it.
            mActionBar.setExpanded(isNeedExpandHeader, true)
        }
    }

    /**
     * The progress methods do nothing until attachView has bound mProgressBar.
     */
    override fun showProgress() {
        if (::mProgressBar.isInitialized) {
            mProgressBar.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        if (::mProgressBar.isInitialized) {
            mProgressBar.visibility = View.GONE
        }
    }

    /**
     * Shares one stream with click ids, so SWIPE_REFRESH_ID must differ from R.id.ll_home and
     * R.id.btn_action.
     */
    override fun onRefresh() {
        // The refresh spinner keeps showing until hideRefresh is called.
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    /**
     * Unlike the guarded toggles, this assumes binding has happened and throws otherwise.
     */
    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    @OnClick(R.id.ll_home, R.id.btn_action)
    override fun onClick(view: View) {
        // Emits the id of the clicked view, either ll_home or btn_action.
        mListener.onNext(view.id)
    }

    /**
     * Throws if called before initView has created the adapter.
     */
    fun setProspects(prospects: MutableList<SingleProspectFieldItem>) {
        mProspectsAdapter!!.setData(prospects)
    }

    /**
     * Changes only the button background; the click binding is left untouched, so btn_action
     * clicks are emitted in either state.
     */
    fun setProspectActionState(model: SingleProspectsModel) {
        if (::mSaveProspects.isInitialized) {
            if (model.isProspectActionAvailable) {
                mSaveProspects.setBackgroundColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            } else {
                mSaveProspects.setBackgroundColor(SingletonContext.getColor(R.color.colorNowSiteStaticDisabled))
            }
        }
    }
}
