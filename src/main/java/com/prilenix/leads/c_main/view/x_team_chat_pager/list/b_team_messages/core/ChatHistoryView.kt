/*
 * Builds and drives the team chat-history screen: it inflates fragment_chat_history, binds its
 * widgets with ButterKnife and shows Chat rows through ChatsHistoryAdapter, with a skeleton
 * placeholder, pull-to-refresh and a collapsing toolbar. User input leaves through two
 * PublishSubject streams: onClicks emits view ids (the back button, or AppScope.SWIPE_REFRESH_ID
 * on pull-to-refresh), and onItemClicks emits whatever the adapter pushes into the subject it is
 * handed. attachView must run before initView, because the lateinit widgets are bound only there;
 * detachView unbinds them. Data arrives through initList and the update, add and delete methods,
 * which switch between the list and the empty-state layout.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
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
import com.prilenix.leads._base_leadsy.eventbus.chat.EventHistoryChatUpdateModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventSendChatUpdateModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.ScrollListener
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.ChatHistoryFragment
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.list.ChatsHistoryAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

/**
 * Implements the refresh and scroll listener interfaces itself, so it passes this as the
 * SwipeRefreshLayout listener and as the adapter's owner.
 */
class ChatHistoryView(context: ChatHistoryFragment, model: ChatHistoryModel) : BaseParamsView(), BaseView,
    OnLoadMoreListener, ScrollListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Carries the ids produced by onClick and onRefresh; onClicks exposes it only as an
     * Observable, so subscribers cannot emit into it.
     */
    private val mClicks = PublishSubject.create<Int>()
    /**
     * Handed to the adapter, which emits into it; this view never emits into it directly.
     */
    private val mItemClicks = PublishSubject.create<Chat>()
    /**
     * Inflated with a null parent, so the attach flag has no effect and the root gets no
     * parent-generated layout params.
     */
    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_chat_history, null, true)
    private val mChatAdapter = ChatsHistoryAdapter(this, mItemClicks, model)
    private val mLinearLayoutManager = LinearLayoutManager(context.context)

    fun onClicks(): Observable<Int> {
        return mClicks
    }

    fun onItemClicks(): Observable<Chat> {
        return mItemClicks
    }

    fun view(): View {
        return mView
    }

    /**
     * These lateinit fields are filled by ButterKnife.bind in attachView; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.recycler_view) lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.swipe_refresh_layout) lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar
    @BindView(R.id.collapsing_toolbar) lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout
    @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar
    @BindView(R.id.appBarLayout) lateinit var mActionBar: AppBarLayout
    @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView
    @BindView(R.id.ll_emptyState) lateinit var mEmptyState: LinearLayout

    /**
     * Stays null until initView runs, which is why showSkeleton and hideSkeleton check it first.
     */
    private var mSkeleton: Skeleton? = null // Колонка скелетон

    private var mUnbinder: Unbinder? = null

    /**
     * Order matters: the adapter and layout manager are set on the RecyclerView before
     * applySkeleton, which then shows 15 placeholder rows of view_chat_item_skeleton.
     */
    fun initView(model: ChatHistoryModel) {
        initHeader(model)

        /** Установка цвета для Progressbar загрузки */
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, model.colorPrimary.get())

        /** Подключение Adapter к RecyclerView */
        mRecyclerView.adapter = mChatAdapter
        mRecyclerView.layoutManager = mLinearLayoutManager
        mRecyclerView.setHasFixedSize(true)
        initRecyclerView(this, mSwipeRefreshLayout, mRecyclerView, mLinearLayoutManager)

        /** Инициализация скелетона */
        mSkeleton = mRecyclerView.applySkeleton(R.layout.view_chat_item_skeleton, 15)
        // The screen starts in the skeleton state and stays there until a caller invokes
        // hideSkeleton.
        showSkeleton()
    }

    fun showSkeleton() {
        // Включение скелетона
        if (mSkeleton != null) {
            mSkeleton!!.showSkeleton()
        }
    }

    fun hideSkeleton() {
        // Отключение скелетона
        if (mSkeleton != null) {
            // showOriginal swaps the placeholder rows back for the real adapter content.
            mSkeleton!!.showOriginal()
        }
    }

    private fun initHeader(model: ChatHistoryModel) {
        // The full-screen light theme is applied only on API 23 (M) and above; older devices keep
        // the default window styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.transparent, null, null)
        }

        /** Установка изображений */
        ImageUtility.loadImageWithTint((model.activity as Activity), mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))

        /** Установка цветов*/
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))

        /** экпаннд кулапс, Установка глобальных параметров для title  */
        setupCollapsingToolbar(mCollapsingToolbarLayout, mActionBar)

        /** Установка шрифта для шапки */
        RawTextUtils.setFont(model.activity as Context, mCollapsingToolbarLayout, R.font.font_poppins_bold)

        /** Установка титла toolbar */
        mToolbar.setTitle(R.string.team_messages_title)
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))
    }

    /** Прокрутка ресайклера на начало */
    fun scrollOnResume() {
        // Offset 0 aligns item 0 flush with the top edge, unlike scrollToPosition, which only
        // brings it into view.
        mLinearLayoutManager.scrollToPositionWithOffset(0, 0)
    }

    /** Инициализация ресайклера */
    private fun initRecyclerView(
        refrashListener: ChatHistoryView,
        swipeRefreshLayout: SwipeRefreshLayout,
        recyclerView: RecyclerView,
        linearLayoutManager: LinearLayoutManager
    ) {

        // Обновление отключается для элементов рисайклера, которые находятся вне зоны видимости
        // Кроме самого первого элемента
        swipeRefreshLayout.setOnRefreshListener(refrashListener)
        // The check runs only when the scroll state changes. If the first completely visible
        // position is 3, refresh is disabled; if it is 0, or -1 when no item is fully visible,
        // refresh is enabled. A drag that starts while a refresh is already running is stopped.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                    swipeRefreshLayout.isEnabled = false
                } else {
                    swipeRefreshLayout.isEnabled = true
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING && swipeRefreshLayout.isRefreshing) {
                        recyclerView.stopScroll()
                    }
                }
            }
        })
    }

    /** Установка кем является, чтобы использовать методы этого класса(если это будет фрагмент) */
    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding happens after the base attach, and it fills every @BindView field and wires the
        // @OnClick handler.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    /** Удаляем если произошёл вызов удаления фрагмента или активити */
    override fun detachView() {
        super.detachView()
        // The ?. call skips unbinding when attachView never ran and mUnbinder is still null.
        mUnbinder?.unbind()
    }


    /** Обработка нажатий на кнопки */
    @OnClick(R.id.fl_action_bar_back)
    override fun onClick(view: View) {
        // Only fl_action_bar_back is wired by the annotation, so in practice this emits that id.
        mClicks.onNext(view.id)
    }

    override fun onLoadMore() {}

    /** Реализация ScrollListener */
    override fun scrollToTop() {
        mRecyclerView.scrollToPosition(0)
    }

    override fun scrollToPosition(position: Int) {
        mRecyclerView.scrollToPosition(position)
    }

    override fun showProgress() {}

    override fun hideProgress() {}

    fun initList(chats: ArrayList<Chat>?) {
        // A null or empty list shows the empty state and leaves the adapter's current data
        // untouched.
        if (chats != null && chats!!.size > 0) {
            mRecyclerView.visibility = View.VISIBLE
            // фулбиграунд
            mEmptyState.visibility = View.GONE
            mChatAdapter.setData(chats!!)
        } else {
            mRecyclerView.visibility = View.GONE
            // фулбиграунд
            mEmptyState.visibility = View.VISIBLE
        }
    }

    /**
     * A null chat switches to the empty state no matter how many items the adapter already holds.
     */
    fun updateExistChat(chat: Chat?) {
        if (chat != null) {
            // Обновление существующего чата
            mRecyclerView.visibility = View.VISIBLE
            // фулбиграунд
            mEmptyState.visibility = View.GONE
            mChatAdapter.updateExistChat(chat)
        } else {
            mRecyclerView.visibility = View.GONE
            // фулбиграунд
            mEmptyState.visibility = View.VISIBLE
        }
    }

    /**
     * Same pattern as updateExistChat: a non-null chat forces the list visible before the adapter
     * inserts it.
     */
    fun addNewListItem(chat: Chat?) {
        if (chat != null) {
            mRecyclerView.visibility = View.VISIBLE
            // фулбиграунд
            mEmptyState.visibility = View.GONE
            mChatAdapter.addNewChat(chat)
        } else {
            mRecyclerView.visibility = View.GONE
            // фулбиграунд
            mEmptyState.visibility = View.VISIBLE
        }
    }

    /**
     * A non-null chat keeps the list visible even if removing it leaves the adapter with no items.
     */
    fun deleteChatItem(chat: Chat?) {
        if (chat != null) {
            mRecyclerView.visibility = View.VISIBLE
            // фулбиграунд
            mEmptyState.visibility = View.GONE
            mChatAdapter.deleteChat(chat)
        } else {
            mRecyclerView.visibility = View.GONE
            // фулбиграунд
            mEmptyState.visibility = View.VISIBLE
        }
    }

    /** Обработка нажатий для OnRefreshListener */
    override fun onRefresh() {
        // A refresh is reported as a pseudo-click with SWIPE_REFRESH_ID, so subscribers handle it
        // on the same stream as button ids.
        mClicks.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        // The refresh spinner keeps running until the caller invokes this after its reload
        // finishes.
        mSwipeRefreshLayout.isRefreshing = false
    }

    /** Обновить для определённого id */
    fun updateExistChat(sendChatUpdateModel: EventSendChatUpdateModel) {
        // Nothing changes unless both the message model and its channel are non-null; the list's
        // visibility is never touched here.
        if (sendChatUpdateModel.pubnubChatMessageModel != null) {
            val channel = sendChatUpdateModel.pubnubChatMessageModel.channel
            if (channel != null) {
                mChatAdapter.updateByChannelId(channel)
            }
        }
    }

    /** Обновить для определённого channel id */
    fun updateExistChat(historyChatUpdateModel: EventHistoryChatUpdateModel) {
        // The channel id is passed to the adapter as is, with no null check at this level.
        mChatAdapter.updateByChannelId(historyChatUpdateModel.chatChannelId)
    }

}
