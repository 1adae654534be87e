/*
 * Builds and runs the landings screen UI. It inflates the layout, binds its widgets with
 * ButterKnife, and styles the collapsing header, search bar, progress bar and swipe refresh.
 * Refresh, load-more and clicks on the home, search and clear icons all go out through one Int
 * subject, while card actions from the adapters go through a second subject. attachView must run
 * before initView, because the bound fields are lateinit. A skeleton list of placeholder rows is
 * shown first and stays until hideSkeleton swaps in the real list that setCards fills.
 */
package com.prilenix.leads.c_main.view.x_landing.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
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
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_landing.LandingsFragment
import com.prilenix.leads.c_main.view.x_landing.list.LandingActionModel
import com.prilenix.leads.c_main.view.x_landing.list.LandingsAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class LandingsFragmentView(context: LandingsFragment, model: LandingsFragmentModel) : BaseParamsView(),
    BaseView, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The root is null, so attachToRoot has no effect and the inflated layout's own root view is
     * returned.
     */
    private val mView : View = LayoutInflater.from(context.context).inflate(R.layout.fragment_landings, null, true)
    /**
     * This subject carries AppScope.SWIPE_REFRESH_ID, AppScope.LOAD_MORE or a clicked view id. A
     * PublishSubject does not replay, so events sent before anyone subscribes are lost.
     */
    private val mListener : PublishSubject<Int> = PublishSubject.create<Int>()
    /**
     * Both adapters share this subject, so row actions from either list arrive on
     * respondLandingListener.
     */
    private val mActionLandingListener: PublishSubject<LandingActionModel> = PublishSubject.create<LandingActionModel>()
    private var mUnbinder : Unbinder? = null

    /**
     * The real list's adapter, and the one that receives cards, load state and the load-more
     * scroll listener.
     */
    private val mActiveMembersAdapter = LandingsAdapter(mActionLandingListener, model)
    private val mLinearLayoutManager = LinearLayoutManager(context.context)

    /**
     * A second adapter that only backs the skeleton list and is never given data here.
     */
    private val mActiveMembersAdapterSkeleton = LandingsAdapter(mActionLandingListener, model)
    private val mLinearLayoutManagerSkeleton = LinearLayoutManager(context.context)
    /**
     * This is set in initView, and the isInitialized checks turn showSkeleton and hideSkeleton
     * into no-ops before then.
     */
    private lateinit var mSkeleton: Skeleton

    /**
     * ButterKnife.bind in attachView fills these fields. Touching one before that throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.swipe_refresh_layout) lateinit var mSwipeRefreshLayout : SwipeRefreshLayout
    @BindView(R.id.recycler_view) lateinit var mRecyclerView : RecyclerView
    @BindView(R.id.recycler_view_landing_skeleton) lateinit var mRecyclerViewSkeleton : RecyclerView
    @BindView(R.id.progress_bar) lateinit var mProgressBar : ProgressBar
    @BindView(R.id.appBarLayout) lateinit var mActionBar : AppBarLayout
    @BindView(R.id.toolbar) lateinit var mToolbar : Toolbar
    @BindView(R.id.iv_home) lateinit var mHome : AppCompatImageView
    @BindView(R.id.iv_actionShowSearch) lateinit var mToolbarActionSearch : AppCompatImageView
    @BindView(R.id.iv_clear_search) lateinit var mSearchClear : AppCompatImageView
    @BindView(R.id.actionbar_search_container) lateinit var mToolbarSearchContainer : RelativeLayout
    @BindView(R.id.collapsing_toolbar) lateinit var mCollapsingToolbarLayout : CollapsingToolbarLayout
    @BindView(R.id.search_view_custom) lateinit var searchView: SearchView

    fun view() = mView

    fun listener(): Observable<Int> = mListener

    fun respondLandingListener(): Observable<LandingActionModel> = mActionLandingListener

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The Unbinder is nullable, so calling detach without an earlier attach does nothing.
        mUnbinder?.unbind()
    }

    /**
     * This needs the views to be bound first. Color.parseColor throws IllegalArgumentException if
     * model.colorPrimary holds a string it cannot parse.
     */
    fun initView(model: LandingsFragmentModel) {
        initHeader(model)
        val colorPrimary = Color.parseColor(model.colorPrimary.get())
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, colorPrimary)
        mSwipeRefreshLayout.setColorSchemeColors(colorPrimary)
        mSwipeRefreshLayout.setOnRefreshListener(this)

        // The view registers itself here, so scrolling near the end of mRecyclerView calls
        // onLoadMore and sends LOAD_MORE.
        mActiveMembersAdapter.setLoadMoreScrollListener(this, mRecyclerView, mLinearLayoutManager)
        mRecyclerView.layoutManager = mLinearLayoutManager
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mActiveMembersAdapter
        initSearch()

        mRecyclerViewSkeleton.layoutManager = mLinearLayoutManagerSkeleton
        mRecyclerViewSkeleton.setHasFixedSize(true)
        mRecyclerViewSkeleton.adapter = mActiveMembersAdapterSkeleton
        // The skeleton masks five rows built from the landing card layout.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(R.layout.view_holder_landing_card, 5)
        // The screen starts in the loading state, with the real list hidden until hideSkeleton is
        // called.
        showSkeleton()
    }

    fun showSkeleton(){
        if (::mSkeleton.isInitialized) {
            mSkeleton.showSkeleton()
            mRecyclerView.visibility =  GONE
            mRecyclerViewSkeleton.visibility = VISIBLE
        }
    }

    fun hideSkeleton(){
        if (::mSkeleton.isInitialized) {
            mSkeleton.showOriginal()
            mRecyclerView.visibility = VISIBLE
            mRecyclerViewSkeleton.visibility = GONE
        }
    }

    private fun initHeader(model: LandingsFragmentModel) {
        // The full-screen light theme is applied only on API 23 (M) and above. Older devices keep
        // the default header styling.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.transparent, null, null)
        }
        mToolbar.setTitle(R.string.landings_title)
        ImageUtility.loadImageWithTint(model.activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))
        setupCollapsingToolbar(mCollapsingToolbarLayout, mActionBar)
        RawTextUtils.setFont(model.activity, mCollapsingToolbarLayout, R.font.font_poppins_bold)
    }

    private fun initSearch() {
        mToolbarActionSearch.visibility = VISIBLE
        mToolbarActionSearch.setImageResource(R.drawable.ic_search_contact)
        ThemeViewUtils.setDrawableTint(mSearchClear.drawable, SingletonContext.getColor(R.color.imageDefaultTint))
        // De-iconifying keeps the search field expanded inside its container. The clearFocus call
        // that follows stops it from taking focus at setup.
        searchView.isIconified = false
        searchView.queryHint = SingletonContext.getString(R.string.search_landings_hint)
        searchView.clearFocus()
        setSearchColor(searchView, SingletonContext.getColor(R.color.mainText), SingletonContext.getColor(R.color.subTextTransparent))
    }

    fun showSearchView() {
        mToolbarSearchContainer.visibility = VISIBLE
        mToolbarActionSearch.visibility = GONE
        // This collapses the app bar with animation when search opens. hideSearchView does not
        // expand it again.
        mActionBar.setExpanded(false, true)
    }

    fun hideSearchView() {
        mToolbarSearchContainer.visibility = GONE
        mToolbarActionSearch.visibility = VISIBLE
    }

    override fun showProgress() {
        mProgressBar.visibility = VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = GONE
    }

    /**
     * The swipe spinner keeps running until the subscriber calls hideRefresh.
     */
    override fun onRefresh() {
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    override fun onLoadMore() {
        mListener.onNext(AppScope.LOAD_MORE)
    }

    /**
     * The raw view id is emitted, so subscribers compare it with R.id.iv_home,
     * R.id.iv_actionShowSearch or R.id.iv_clear_search.
     */
    @OnClick(R.id.iv_home, R.id.iv_actionShowSearch, R.id.iv_clear_search)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    fun setIsLoaded(isLoaded: Boolean) {
        mActiveMembersAdapter.setIsLoaded(isLoaded)
    }

    /**
     * Only the main adapter gets the cards. The emptySearch flag is passed through so the adapter
     * can treat an empty search result differently from other lists.
     */
    fun setCards(landingCards: List<LandingCard>, emptySearch: Boolean) {
        mActiveMembersAdapter.setData(landingCards, emptySearch)
    }
}
