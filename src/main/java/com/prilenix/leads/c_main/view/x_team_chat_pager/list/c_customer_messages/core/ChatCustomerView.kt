/*
 * Builds and drives the customer-messages chat list screen: it inflates a layout, binds its
 * widgets with ButterKnife in attachView, and styles the header, search bar, FAB and progress bar
 * from the model's primary color. Clicks on the bound views and swipe-to-refresh all go into one
 * subject as view ids, while item taps go through a second subject that the adapter fills. The
 * caller subscribes through onClicks and onItemClicks. List data comes in through initList, the
 * add, update and delete methods and the event-bus overloads, each passed to ChatsCustomerAdapter
 * while switching between list and empty state. attachView must run before initView, because the
 * lateinit views are only set by binding.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.chat.EventHistoryChatUpdateModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventSendChatUpdateModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.ScrollListener
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.ChatCustomerFragment
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.list.ChatsCustomerAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

@SuppressLint("CheckResult")
class ChatCustomerView(context: ChatCustomerFragment, model: ChatCustomerModel) : BaseParamsView(), BaseView,
    OnLoadMoreListener, ScrollListener, OnRefreshListener {

    /**
     * Emits the id of the clicked view, or AppScope.SWIPE_REFRESH_ID on pull-to-refresh; a
     * PublishSubject only delivers to current subscribers, so emissions made before subscribing
     * are lost.
     */
    private val mClicks = PublishSubject.create<Int>()
    /**
     * Passed to the adapter, which pushes tapped Chat items into it; callers get it read-only
     * through onItemClicks.
     */
    private val mItemClicks = PublishSubject.create<Chat>()

    //Init view
    private val mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_chat_customer, null, true)

    //Init views
    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.fab_recycler_action)
    lateinit var mFab: FloatingActionButton

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.actionbar_search_container)
    lateinit var mToolbarSearchContainer: RelativeLayout

    @BindView(R.id.iv_actionShowSearch)
    lateinit var mToolbarActionSearch: AppCompatImageView

    @BindView(R.id.iv_clear_search)
    lateinit var mSearchClear: AppCompatImageView

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.search_view_custom)
    lateinit var searchView: SearchView

    //Recycler view
    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    /**
     * Shown in place of the RecyclerView when there is nothing to list.
     */
    @BindView(R.id.ll_emptyState)
    lateinit var mEmptyState: LinearLayout

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    //Unbinder
    private var mUnbinder: Unbinder? = null

    //Adapter
    private val mChatAdapter = ChatsCustomerAdapter(this, mItemClicks, model)

    //Skeleton
    private var mSkeleton: Skeleton? = null

    //Manager
    private val mLinearLayoutManager = LinearLayoutManager(context.context)

    //Clicks
    fun onClicks(): Observable<Int> = mClicks

    fun onItemClicks(): Observable<Chat> = mItemClicks

    fun view(): View = mView

    /**
     * Order matters: header and page styling first, then the progress tint, adapter, listeners and
     * skeleton; model.colorPrimary must hold a value or the !! below throws.
     */
    fun initView(model: ChatCustomerModel) {
        initHeader(model)
        initPage(model)
        //For correct work progressBar
        ThemeViewUtils.setDrawableColorTint(
            mProgressBar.indeterminateDrawable,
            model.colorPrimary.get()!!
        )
        //Init adapter with RecyclerView
        mRecyclerView.adapter = mChatAdapter
        mRecyclerView.layoutManager = mLinearLayoutManager
        // Tells RecyclerView that adapter changes never resize the list itself, so it can skip a
        // full layout pass on item updates.
        mRecyclerView.setHasFixedSize(true)
        //Init OnRefreshListener, onScrollChangedListener
        initRecyclerView(this, mSwipeRefreshLayout, mRecyclerView, mLinearLayoutManager)
        // Init skeleton
        mSkeleton = mRecyclerView.applySkeleton(R.layout.view_chat_item_skeleton, 15)
        // The 15 placeholder rows stay visible until hideSkeleton is called, usually once data has
        // arrived.
        showSkeleton()
    }

    fun showSkeleton() {
        mSkeleton?.showSkeleton()
    }

    fun hideSkeleton() {
        // showOriginal swaps the placeholders back for the real adapter rows.
        mSkeleton?.showOriginal()
    }

    @SuppressLint("CheckResult")
    private fun initPage(model: ChatCustomerModel) {
        searchView.queryHint = SingletonContext.getString(R.string.search_chat_hint)
        mFab.visibility = View.VISIBLE
        // model.activity must be non-null here, or the !! throws.
        mFab.setImageDrawable(AppCompatResources.getDrawable(model.activity!!, R.drawable.ic_show_chat))
        mFab.supportImageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.layout_background))
        mToolbarActionSearch.visibility = View.VISIBLE
    }

    @SuppressLint("CheckResult")
    private fun initHeader(model: ChatCustomerModel) {
        // The light full-screen theme is only applied on API 23 and above; older devices keep
        // their default window styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                model.window,
                R.color.transparent,
                null,
                null
            )
        }

        ImageUtility.loadImageWithTint(
            model.activity,
            mHome , model.getActionBarBack(),
            SingletonContext.getColor(R.color.imageTint)
        )

        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(
            ColorStateList.valueOf(
                SingletonContext.getColor(
                    R.color.mainText
                )
            )
        )
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))

        setupCollapsingToolbar(mCollapsingToolbarLayout, mActionBar)

        RawTextUtils.setFont(
            model.activity,
            mCollapsingToolbarLayout,
            R.font.font_poppins_bold
        )

        //Set FAB colors
        mFab.backgroundTintList = ColorStateList.valueOf(Color.parseColor(model.colorPrimary.get()))
        // Like the background tint above, colorPrimary is parsed as a color string, and
        // Color.parseColor throws IllegalArgumentException on a malformed value.
        mFab.rippleColor =  Color.parseColor(model.colorPrimary.get())
        mFab.supportImageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.layout_background))
        mToolbar.setTitle(R.string.customer_messages_title)
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))

        // init search
        initSearch()
    }

    private fun initSearch() {
        mToolbarActionSearch.visibility = View.VISIBLE
        mToolbarActionSearch.setImageResource(R.drawable.ic_search_contact)
        ThemeViewUtils.setDrawableTint(mSearchClear.drawable, SingletonContext.getColor(R.color.imageDefaultTint))
        // Setting isIconified to false expands the field, which also takes focus; clearFocus right
        // after keeps the keyboard from opening when the screen starts.
        searchView.isIconified = false
        searchView.clearFocus()
        setSearchColor(
            searchView,
            SingletonContext.getColor(R.color.mainText),
            SingletonContext.getColor(R.color.subTextTransparent)
        )
    }

    /**
     * Collapses the app bar with animation so the search row sits in the collapsed toolbar, and
     * hides the search icon that opened it.
     */
    fun showSearchView() {
        mToolbarSearchContainer.visibility = View.VISIBLE
        mToolbarActionSearch.visibility = View.GONE
        mActionBar.setExpanded(false, true)
    }

    /**
     * Does not re-expand the app bar; it stays collapsed until the user scrolls.
     */
    fun hideSearchView() {
        mToolbarSearchContainer.visibility = View.GONE
        mToolbarActionSearch.visibility = View.VISIBLE
    }

    /**
     * An offset of 0 puts the first item's top edge flush with the list's top padding, not just
     * somewhere in view.
     */
    fun scrollOnResume() {
        mLinearLayoutManager.scrollToPositionWithOffset(0, 0)
    }

    private fun initRecyclerView(
        refrashListener: OnRefreshListener,
        swipeRefreshLayout: SwipeRefreshLayout,
        recyclerView: RecyclerView,
        linearLayoutManager: LinearLayoutManager
    ) {
        swipeRefreshLayout.setOnRefreshListener(refrashListener)

        // Keeps pull-to-refresh from firing mid-list; the check only runs when the scroll state
        // changes, not on every scroll offset.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Say row 3 is the first fully visible one: 3 > 0, so refresh is disabled. At row
                // 0, or at NO_POSITION (-1) when no row is fully visible, refresh is enabled.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                    swipeRefreshLayout.isEnabled = false
                } else {
                    swipeRefreshLayout.isEnabled = true

                    // A drag at the top while a refresh is running is cancelled, so the list
                    // cannot move under the spinner.
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // User tried to scroll.
                        if (swipeRefreshLayout.isRefreshing) {
                            // User is scrolling while refreshing, stop scrolling.
                            recyclerView.stopScroll()
                        }
                    }
                }
            }
        })
    }

    /**
     * From ScrollListener; jumps without animation.
     */
    override fun scrollToPosition(position: Int) {
        mRecyclerView.scrollToPosition(position)
    }

    override fun scrollToTop() {
        mRecyclerView.scrollToPosition(0)
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding here fills the lateinit views and wires the @OnClick handler below to the four
        // listed ids.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // Releases the bound view references; the views must not be touched after this.
        mUnbinder?.unbind()
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.fab_recycler_action, R.id.iv_actionShowSearch, R.id.iv_clear_search, R.id.iv_home)
    override fun onClick(view: View) {
        // Only the raw view id is forwarded; the subscriber tells the FAB, search open, search
        // clear and home buttons apart by id.
        mClicks.onNext(view.id)
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    fun initList(data: ArrayList<Chat>?) {
        // A null or empty list shows the empty state without calling setData, so the adapter keeps
        // whatever rows it held before.
        if (data != null && data.size > 0) {
            mRecyclerView.visibility = View.VISIBLE
            mEmptyState.visibility = View.GONE
            mChatAdapter.setData(data)
        } else {
            mRecyclerView.visibility = View.GONE
            mEmptyState.visibility = View.VISIBLE
        }
    }

    /**
     * A null chat switches to the empty state whatever the adapter holds; a non-null one shows the
     * list and lets the adapter find and replace the matching row.
     */
    fun updateExistChat(chat: Chat?) {
        if (chat != null) {
            mRecyclerView.visibility = View.VISIBLE
            mEmptyState.visibility = View.GONE
            mChatAdapter.updateExistChat(chat)
        } else {
            mRecyclerView.visibility = View.GONE
            mEmptyState.visibility = View.VISIBLE
        }
    }

    /**
     * Same visibility rule as updateExistChat; the adapter decides where the new chat is placed.
     */
    fun addNewListItem(data: Chat?) {
        if (data != null) {
            mRecyclerView.visibility = View.VISIBLE
            mEmptyState.visibility = View.GONE
            mChatAdapter.addNewChat(data)
        } else {
            mRecyclerView.visibility = View.GONE
            mEmptyState.visibility = View.VISIBLE
        }
    }

    /**
     * The list stays visible after a delete even if the adapter ends up empty; only a null
     * argument shows the empty state.
     */
    fun deleteChatItem(data: Chat?) {
        if (data != null) {
            mRecyclerView.visibility = View.VISIBLE
            mEmptyState.visibility = View.GONE
            mChatAdapter.deleteChat(data)
        } else {
            mRecyclerView.visibility = View.GONE
            mEmptyState.visibility = View.VISIBLE
        }
    }

    override fun onLoadMore() {
    }

    /**
     * Called by SwipeRefreshLayout; the spinner keeps running until hideRefresh is called after
     * the reload.
     */
    override fun onRefresh() {
        mClicks.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        // Stops the pull-to-refresh spinner; this is what re-enables normal dragging at the top.
        mSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Kotlin picks this overload by argument type; a sent-message event with no message model or
     * no channel is ignored.
     */
    fun updateExistChat(sendChatUpdateModel: EventSendChatUpdateModel) {
        if (sendChatUpdateModel.pubnubChatMessageModel != null) {
            val channel = sendChatUpdateModel.pubnubChatMessageModel.channel
            if (channel != null) {
                mChatAdapter.updateByChannelId(channel)
            }
        }
    }

    fun updateExistChat(customerChatUpdateModel: EventHistoryChatUpdateModel) {
        // History events carry the channel id directly, so there is no null check on this path.
        mChatAdapter.updateByChannelId(customerChatUpdateModel.chatChannelId)
    }
}
