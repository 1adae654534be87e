/*
 * Shows a searchable, paged list of organizations inside a fragment and turns taps into Rx
 * streams. The constructor inflates the layout, but the annotated views are only bound in
 * attachView, so initView and every method touching them must come after attachView. Paging works
 * as a loop: the adapter calls onLoadMore, which flags the adapter as loading and asks the
 * callback for organizations, and update then adds the result and clears the flag or shows the
 * empty layout. The search container slides horizontally toward the clear frame's window x kept in
 * mPoints[0].
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.account.domain.Domain
import com.prilenix.leads._base_leadsy.view.RecyclerViewModelListener
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.FindOrganizationFragment
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.list.FindOrganizationAdapter
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.list.ItemClickListener

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreWithIDListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils
import kom.raw.base_app.utilits.rx_anim.ViewAnimatorCreator
import kom.raw.translucent_statusbar.TranslucentBarManager

class FindOrganizationView(context: FindOrganizationFragment) : RecyclerViewModelListener(), BaseView, ItemClickListener, OnLoadMoreWithIDListener {

    // lifecycle
    private val mView: View
    /**
     * Null until attachView binds the views; detachView unbinds only when it was set.
     */
    private var mUnbinder: Unbinder? = null

    // teams
    private val mAdapter: FindOrganizationAdapter
    /**
     * These lateinit views are assigned by ButterKnife in attachView, so reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.nsv_scroll)
    lateinit var mNestedScrollView: NestedScrollView

    // search
    @BindView(R.id.actionbar_search_container)
    lateinit var mToolbarSearchContainer: RelativeLayout
    @BindView(R.id.search_edit_frame)
    lateinit var mBaseSearchView: FrameLayout
    @BindView(R.id.fl_clear_search)
    lateinit var mBaseSearchClear: FrameLayout
    @BindView(R.id.collapsing_search)
    lateinit var mCollapsingSearchToolbarLayout: CollapsingToolbarLayout
    @BindView(R.id.iv_clear_search)
    lateinit var mSearchClear: AppCompatImageView
    @BindView(R.id.ll_home)
    lateinit var mBaseHome: LinearLayout
    @BindView(R.id.search_view_custom)
    lateinit var searchView: SearchView

    // utils
    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView
    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView
    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar
    @BindView(R.id.tv_message)
    lateinit var mEmptyMessage: TextView
    @BindView(R.id.ll_emptyTeams)
    lateinit var mEmptyLayout: LinearLayout

    // clicks
    private val mItemClicks = PublishSubject.create<Int>()
    /**
     * Both subjects are hot with no replay, so a subscriber that subscribes after an emission does
     * not receive it.
     */
    private val mTeamClicks = PublishSubject.create<Domain>()

    // helpers
    private val mPoints = IntArray(2)
    /**
     * Set in initView; onLoadMore dereferences it with !!, so a load-more before initView throws.
     */
    private var mTeamsViewCallBack: FindOrganizationCallBack? = null

    fun view(): View = mView

    fun itemClicks(): Observable<Int> = mItemClicks

    fun teamClicks(): Observable<Domain> = mTeamClicks

    init {
        // The adapter gets this view as its ItemClickListener, so row taps come back through
        // onClick(Domain) into mTeamClicks.
        mAdapter = FindOrganizationAdapter(this, context.requireContext())
        // With a null root, attachToRoot is ignored and the root view gets no parent-generated
        // layout params.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_find_organization, null, true)

        TranslucentBarManager(context).transparent(context, mView, R.color.transparent)
    }

    /**
     * Needs the bound views, so it must run after attachView.
     */
    fun initView(listener: FindOrganizationCallBack?, model: FindOrganizationModel) {
        mTeamsViewCallBack = listener
        val progressDrawable = mProgressBar.indeterminateDrawable
        ThemeViewUtils.setDrawableColorTint(progressDrawable, model.colorPrimary.get())

        mTitle.text = SingletonContext.getString(R.string.add_organization)

        // update toolbar layout
        mCollapsingSearchToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingSearchToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))

        initSearchLayout()

        // toolbar
        toolbarLeftImageActionParams(mHome)
        ImageUtility.loadImageWithTint(model.activity as Activity?, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))
        ThemeViewUtils.setDrawableTint(mSearchClear.drawable, SingletonContext.getColor(R.color.imageDefaultTint))

        // search edit text
        searchView.isIconified = false
        searchView.queryHint = SingletonContext.getString(R.string.search_organization_hint)
        // Expands the search view without leaving it focused, so the keyboard does not open on
        // entry.
        searchView.clearFocus()

        //RecyclerView
        val linearLayoutManager = LinearLayoutManager(SingletonContext.getApplicationContext(), LinearLayout.VERTICAL, false)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = linearLayoutManager
        // The adapter watches the NestedScrollView's scroll, not the RecyclerView's, and reports
        // load-more through onLoadMore with this id.
        mAdapter.setOnNestedScrollListener(this, mNestedScrollView, linearLayoutManager, AppScope.LOAD_MORE_SECOND_ID)
        // The RecyclerView sits inside the NestedScrollView, which does the scrolling; that is why
        // paging is tied to the scroll view.
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)

        mNestedScrollView.isNestedScrollingEnabled = true
    }

    fun update(members: FindOrganizationModel, isNextTry: Boolean) {

         val teams = members.teams
         if (teams != null && teams.size > 0) {
            // Adds the fetched teams through addAll, then clears the loading flag set in
            // onLoadMore so another page can be requested.
            mAdapter.addAll(teams)
            mEmptyLayout.visibility = View.GONE
            mAdapter.setIsLoaded(false)
        } else if (isNextTry) {
             mEmptyMessage.setText("")
             mEmptyLayout.visibility = View.VISIBLE
        } else {
             mEmptyMessage.setText(SingletonContext.getString(R.string.not_found))
             mEmptyLayout.visibility = View.VISIBLE
        }


    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Binding happens here rather than in the constructor, so the views exist only between
        // attachView and detachView.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) mUnbinder!!.unbind()
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, so hiding it does not shift neighbouring
        // views.
        mProgressBar.visibility = View.INVISIBLE
    }

    @OnClick(R.id.ll_home, R.id.iv_clear_search)
    override fun onClick(view: View) {
        mItemClicks.onNext(view.id)
    }

    override fun onClick(domain: Domain) {
        mTeamClicks.onNext(domain)
    }

    fun showClearSearchView() {
        // Starts from offset 0, whereas the hide call starts from minus the clear frame's width
        // minus one; both end at mPoints[0] after 500.
        ViewAnimatorCreator.animateTranslateXFrom(mToolbarSearchContainer, 0, mPoints[0], 500)
    }

    fun hideClearSearchView() {
        // The layout listener can call this, so the check guards against using unbound views; only
        // mEmptyLayout is checked.
        if (this::mEmptyLayout.isInitialized) {
            mEmptyLayout.visibility = View.GONE
            // For a clear frame 48 px wide the start offset is -49, one pixel beyond the frame's
            // full width.
            ViewAnimatorCreator.animateTranslateXFrom(mToolbarSearchContainer, -mBaseSearchClear.width - 1, mPoints[0], 500)
        }
    }

    private fun initSearchLayout() {
        // mPoints[0] holds the clear frame's x in the window, read again once it is laid out.
        // Both slide animations use it as their end point.
        mBaseSearchClear.getLocationInWindow(mPoints)
        val paddingLeft = SingletonContext.getDimenPixel(R.dimen.toolbar_title_left_padding)
        // For example a 1080 px screen with 16 px padding gives 1096, making the container wider
        // than the screen by the padding.
        val width = SingletonContext.getScreenSize().x + paddingLeft

        // The second argument is the height, so the container's height is set to the same padding
        // dimension.
        mToolbarSearchContainer.layoutParams = Toolbar.LayoutParams(width, paddingLeft)
        mBaseSearchClear.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (this@FindOrganizationView::mBaseSearchClear.isInitialized) {
                    // Removed on the first callback, so the re-read and initial hide happen once
                    // per initSearchLayout call.
                    UiUtils.removeOnGlobalLayoutListener(mBaseSearchClear, this)
                    // Read again now that the frame is laid out, so x is its real position.
                    mBaseSearchClear.getLocationInWindow(mPoints)
                    hideClearSearchView()
                }
            }
        })
    }

    override fun onLoadMore(loadID: Int) {
        // loadID is not used; any load-more marks the adapter as loading until update clears it.
        mAdapter.setIsLoaded(true)
        mTeamsViewCallBack!!.getOrganizations()
    }
}
