/*
 * Builds the join-team screen from an inflated layout, styles its collapsing toolbars and search
 * bar, and shows teams in a paged list, passing user actions out as Rx streams. The layout is
 * inflated and given a transparent status bar on construction, but the widget fields are only
 * bound in attachView, so attachView must run before initView or any method that touches them.
 * When more items are needed, onLoadMore marks the adapter as loading and asks the
 * TeamsViewCallBack for teams; update then appends them and clears that flag. Home and
 * clear-search taps go out as view ids through itemClicks, and team rows go out through
 * teamClicks. mPoints holds the clear button's window position, which the search slide animations
 * read.
 */
package com.prilenix.leads.d_orgs.joinTeam.core

import android.content.res.ColorStateList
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
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContainer
import com.prilenix.leads._base_leadsy.view.RecyclerViewModelListener
import com.prilenix.leads.d_orgs.joinTeam.JoinTeamFragment
import com.prilenix.leads.d_orgs.joinTeam.list.ItemClickListener
import com.prilenix.leads.d_orgs.joinTeam.list.JoinTeamsAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

import kom.raw.base_app.interfaces.OnLoadMoreWithIDListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils
import kom.raw.base_app.utilits.rx_anim.ViewAnimatorCreator
import kom.raw.translucent_statusbar.TranslucentBarManager

class JoinTeamView(context: JoinTeamFragment) : RecyclerViewModelListener(), BaseView, ItemClickListener, OnLoadMoreWithIDListener {

    /**
     * PublishSubject only emits to current subscribers, so taps made before anything subscribes to
     * itemClicks are lost.
     */
    private val mItemClicks: PublishSubject<Int> = PublishSubject.create()
    private val mTeamClicks: PublishSubject<TeamContainer> = PublishSubject.create()
    /**
     * The adapter gets this view as its listener, so row taps arrive in onClick(TeamContainer) and
     * are sent to mTeamClicks.
     */
    private val mAdapter: JoinTeamsAdapter = JoinTeamsAdapter(this, context.requireContext())

    @BindView(R.id.tv_message)
    lateinit var mEmptyMessage: TextView

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.collapsing_search)
    lateinit var mCollapsingSearchToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.ll_emptyTeams)
    lateinit var mEmptyLayout: LinearLayout

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.iv_clear_search)
    lateinit var mSearchClear: AppCompatImageView

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.ll_home)
    lateinit var mBaseHome: LinearLayout

    @BindView(R.id.nsv_scroll)
    lateinit var mNestedScrollView: NestedScrollView

    @BindView(R.id.fl_clear_search)
    lateinit var mBaseSearchClear: FrameLayout

    @BindView(R.id.actionbar_search_container)
    lateinit var mToolbarSearchContainer: RelativeLayout

    @BindView(R.id.search_edit_frame)
    lateinit var mBaseSearchView: FrameLayout

    @BindView(R.id.search_view_custom)
    lateinit var searchView: SearchView

    private var mUnbinder: Unbinder? = null
    /**
     * This is null until initView, and onLoadMore dereferences it with !!, so a load-more before
     * initView throws.
     */
    private var mTeamsViewCallBack: TeamsViewCallBack? = null
    /**
     * Because the root is null, attachToRoot has no effect and the inflated layout's own root view
     * is returned.
     */
    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_join_team, null, true)
    /**
     * This holds the clear button's window [x, y], and index 0 is the x used by both slide
     * animations.
     */
    private val mPoints = IntArray(2)

    init {
        TranslucentBarManager(context).transparent(context, mView, R.color.transparent)
    }

    fun view(): View {
        return mView
    }

    fun itemClicks(): Observable<Int> {
        return mItemClicks
    }

    fun teamClicks(): Observable<TeamContainer> {
        return mTeamClicks
    }

    /**
     * Requires attachView first, since every widget used here is a bound lateinit field.
     */
    fun initView(listener: TeamsViewCallBack?, model: JoinTeamModel) {
        mTeamsViewCallBack = listener
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, model.colorPrimary.get())

        mCollapsingToolbarLayout.title = SingletonContext.getString(R.string.join_team_title)
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))

        mCollapsingSearchToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingSearchToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))

        RawTextUtils.setFont(model.activity, mCollapsingToolbarLayout, R.font.font_poppins_bold)

        initSearchLayout()
        toolbarLeftImageActionParams(mHome)

        ImageUtility.loadImageWithTint(model.activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))
        ThemeViewUtils.setDrawableTint(mSearchClear.drawable, SingletonContext.getColor(R.color.imageDefaultTint))

        // Expanding the SearchView and then clearing focus shows the text field without it holding
        // focus.
        searchView.setIconified(false)
        searchView.queryHint = SingletonContext.getString(R.string.search_team_hint)
        searchView.clearFocus()

        val layoutManager = LinearLayoutManager(SingletonContext.getApplicationContext(), RecyclerView.VERTICAL, false)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = layoutManager
        // Registers this view for load-more with LOAD_MORE_SECOND_ID, which then comes back as
        // onLoadMore's loadID.
        mAdapter.setOnNestedScrollListener(this, mNestedScrollView, layoutManager, AppScope.LOAD_MORE_SECOND_ID)
        // With the RecyclerView's nested scrolling off, the NestedScrollView does the scrolling,
        // and that is the view the load-more listener is attached to.
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)
        mNestedScrollView.setNestedScrollingEnabled(true);
    }

    /**
     * A non-empty list is appended, the empty state is hidden and the loading flag is cleared. An
     * empty list shows the empty state, with a blank message if isNextTry is true and the
     * not-found text otherwise. In both empty cases the loading flag is left unchanged.
     */
    fun update(localTeams: ArrayList<TeamContainer>, isNextTry: Boolean) {
        if (localTeams.size > 0) {
            mAdapter.addAll(localTeams)
            mEmptyLayout.visibility = View.GONE
            mAdapter.setIsLoaded(false)
        } else if (isNextTry) {
            mEmptyMessage.text = ""
            mEmptyLayout.visibility = View.VISIBLE
        } else {
            mEmptyMessage.text = SingletonContext.getString(R.string.not_found)
            mEmptyLayout.visibility = View.VISIBLE
        }
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // INVISIBLE keeps the bar's layout space, so the content does not shift when it is hidden.
        mProgressBar.visibility = View.INVISIBLE
    }

    /**
     * Both buttons feed one stream, so subscribers tell them apart by the emitted view id.
     */
    @OnClick(R.id.iv_home, R.id.iv_clear_search)
    override fun onClick(view: View) {
        mItemClicks.onNext(view.id)
    }

    override fun onClick(item: TeamContainer) {
        mTeamClicks.onNext(item)
    }

    /**
     * Reads mPoints[0], which stays 0 until initSearchLayout has measured the clear button.
     */
    fun showClearSearchView() {
        ViewAnimatorCreator.animateTranslateXFrom(mToolbarSearchContainer, 0, mPoints[0], 500)
    }

    fun hideClearSearchView() {
        // This is guarded because it can run from the layout listener, and it does nothing while
        // the views are still unbound.
        if (::mEmptyLayout.isInitialized) {
            mEmptyLayout.visibility = View.GONE
            // width.inv() equals -(width + 1), so a 48 px clear button gives -49 here.
            ViewAnimatorCreator.animateTranslateXFrom(mToolbarSearchContainer, mBaseSearchClear.width.inv(), mPoints[0], 500)
        }
    }

    private fun initSearchLayout() {
        // Before the first layout pass this can return a position that is not yet final, which is
        // why the listener below reads it again.
        mBaseSearchClear.getLocationInWindow(mPoints)
        val toolbarHeight = SingletonContext.getDimenPixel(R.dimen.toolbar_title_left_padding)
        // The padding dimension is used both as the extra width and as the height. For example, a
        // 1080 px screen with a 72 px dimension gives a container of 1152 x 72.
        val searchContainerWidth = SingletonContext.getScreenSize().x + toolbarHeight
        val containerParams = Toolbar.LayoutParams(searchContainerWidth, toolbarHeight)
        mToolbarSearchContainer.layoutParams = containerParams

        // Once the clear button is laid out, slide the search container out of sight (one-shot)
        val observer = mBaseSearchClear.viewTreeObserver
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (this@JoinTeamView::mBaseSearchClear.isInitialized) {
                    // The listener removes itself on its first run after binding, so the hide
                    // animation happens only once.
                    UiUtils.removeOnGlobalLayoutListener(mBaseSearchClear, this)
                    // Read again now that the button is laid out, so x is its real position.
                    mBaseSearchClear.getLocationInWindow(mPoints)
                    hideClearSearchView()
                }
            }
        })
    }

    /**
     * loadID is not used. The flag set here is cleared only when update receives a non-empty list.
     */
    override fun onLoadMore(loadID: Int) {
        mAdapter.setIsLoaded(true)
        mTeamsViewCallBack!!.getTeams()
    }
}
