/*
 * Drives the AI chat screen's widgets. The constructor inflates the layout, attachView binds the
 * views with ButterKnife, and initView then wires a reversed message list, a skeleton placeholder
 * list and keyboard-height resizing. The caller fills the list through initList, updateList,
 * updateFlag and setIsLoaded, switches the send button and loader, and listens to onClicks, which
 * carries the ids of clicked views. The bound fields are set only by attachView, so initView and
 * every later call must come after it.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.appbar.AppBarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_sales_pro.BotAiChatFragment
import com.prilenix.leads.c_main.view.c_sales_pro.list.BotAiChatAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.keyboard_events.KeyHeightProvider

import timber.log.Timber

class BotAiChatView(context: BotAiChatFragment, model: BotAiChatModel) : BaseParamsView(), BaseView {

    /**
     * Carries the id of each clicked view. Being a PublishSubject, it gives a subscriber only the
     * clicks made after it subscribes.
     */
    private val mClicks: PublishSubject<Int> = PublishSubject.create()
    fun onClicks(): Observable<Int> {return mClicks }

    @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView
    @BindView(R.id.tv_title) lateinit var mTitle: TextView
    @BindView(R.id.recycler_view) lateinit var mRecyclerView: RecyclerView
    /**
     * The real list and the skeleton list each get their own adapter built from the same model, so
     * changes to one never reach the other.
     */
    private val mAiChatAdapter: BotAiChatAdapter = BotAiChatAdapter(model)
    private val mLinearLayoutManager: LinearLayoutManager = LinearLayoutManager(context.context)

    @BindView(R.id.recycler_view_content_skeleton) lateinit var mRecyclerViewSkeleton: RecyclerView
    private val mAiChatAdapterSkeleton: BotAiChatAdapter = BotAiChatAdapter(model)
    private val mLinearLayoutManagerSkeleton: LinearLayoutManager = LinearLayoutManager(context.context)
    private var mSkeleton: Skeleton? = null

    @BindView(R.id.cl_not_available) lateinit var mErrorView: ConstraintLayout

    @BindView(R.id.iv_send_action) lateinit var mSendAction: AppCompatImageView
    @BindView(R.id.pb_aiLoader) lateinit var mSendLoader: ProgressBar
    @BindView(R.id.cl_chatContainer) lateinit var mChatContainer: ConstraintLayout
    @BindView(R.id.et_textMessage) lateinit var mTextMessage: EditText
    @BindView(R.id.cl_examples) lateinit var mSamplesContainer: ConstraintLayout

    private val mView: View
    private var mUnbinder: Unbinder? = null

    fun view(): View { return mView }

    init {
        // With reverseLayout, position 0 is drawn at the bottom, which is why scrollToBottom
        // targets position 0.
        mLinearLayoutManager.reverseLayout = true
        mLinearLayoutManager.stackFromEnd = false
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        // The root is null, so the attachToRoot flag has no effect and the inflated layout root is
        // returned unattached.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_ai_chat, null, true)
    }


    fun initView(listener: OnLoadMoreListener, flagListener: OnFlagClickListener, model: BotAiChatModel)  {

        ImageUtility.loadImageWithTint(model.getActivity() as Activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))
        mTextMessage.isFocusableInTouchMode = true
        mTextMessage.requestFocus()
        mAiChatAdapter.setListener(flagListener)

        //    Recycler
        mRecyclerView.apply {
            adapter = mAiChatAdapter
            layoutManager = mLinearLayoutManager
            // The load-more listener gets this list and the reversed layout manager.
            mAiChatAdapter.setNewSalesProReversLoadMoreScrollLastViewListener(listener, this, mLinearLayoutManager)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            setItemViewCacheSize(AppScope.Companion.LIST_ITEMS_CASH_SIZE)
        }
        // Skeleton
        mRecyclerViewSkeleton.apply {
            layoutManager = mLinearLayoutManagerSkeleton
            setHasFixedSize(true)
            adapter = mAiChatAdapterSkeleton
        }

        // Draws a skeleton of one placeholder item on the skeleton list. showSkeleton then hides
        // the real list until hideSkeleton is called.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(R.layout.ai_chat_list_skeleton, 1)
        showSkeleton()
        setPrimaryProgressColor(mSendLoader,  SingletonContext.getColor(R.color.colorNowSiteStatic))

        // Resize the chat container when the soft keyboard opens or closes
        KeyHeightProvider(model.getActivity() as Activity)
            .init()
            .setHeightListener(object : KeyHeightProvider.HeightListener {
                override fun onHeightChanged(height: Int) {
                    // The keyboard callback may fire when the container was never bound. This
                    // check stops an UninitializedPropertyAccessException on the lateinit field.
                    if (this@BotAiChatView::mChatContainer.isInitialized) {
                        if (height == 0) {
                            // A height of 0 means the keyboard is closed. The container goes back
                            // to match-parent in both directions, keeping the scrolling behavior
                            // that places it under the app bar.
                            val params = CoordinatorLayout.LayoutParams(-1, -1)
                            params.behavior =
                                AppBarLayout.ScrollingViewBehavior(model.getActivity() as Context, null)
                            mChatContainer.layoutParams = params
                        } else {
                            // The new height is the current height minus the keyboard height plus
                            // the action bar height. Example: 1500 - 800 + 150 = 850, which is
                            // above 800, so it is applied. A 900 container gives 250, so the
                            // layout is left as it is.
                            val containerHeight =
                                mChatContainer.height + (-height + SingletonContext.getDimenPixel(R.dimen.action_bar))
                            if (containerHeight > height) {
                                Timber.d("containerH: %s   %s", containerHeight, height)

                                val params = CoordinatorLayout.LayoutParams(-1, containerHeight)
                                params.behavior =
                                    AppBarLayout.ScrollingViewBehavior(
                                        model.getActivity() as Context,
                                        null
                                    )
                                mChatContainer.layoutParams = params
                            }
                        }
                    }
                }
            })
    }

    /**
     * Only the tint of the indeterminate animation changes.
     */
    private fun setPrimaryProgressColor(progressBar: ProgressBar, colorInstance: Int) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(colorInstance)
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Binds the @BindView fields and the @OnClick handler to mView. The Unbinder is kept so
        // that detachView can release them.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    /**
     * Disables only the send action while a request runs. The tint and clickable state set by
     * sendEnabled stay as they are.
     */
    override fun showProgress() {
        mSendAction.isEnabled = false
        mSendLoader.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mSendAction.isEnabled = true
        mSendLoader.visibility = View.GONE
    }

    /**
     * Enabled, clickable and activated all follow the flag, and the icon tint shows the state as
     * well.
     */
    fun sendEnabled(isEnabled: Boolean) {
        mSendAction.isEnabled = isEnabled
        mSendAction.isClickable = isEnabled
        mSendAction.isActivated = isEnabled

        if (isEnabled) {
            mSendAction.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint))
        } else {
            mSendAction.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
        }

    }

    /**
     * Does nothing until initView has created mSkeleton.
     */
    fun showSkeleton() {
        mSkeleton?.let {
            it.showSkeleton()
            mRecyclerView.visibility = View.GONE
            mRecyclerViewSkeleton.visibility = View.VISIBLE
        }
    }

    fun hideSkeleton() {
        mSkeleton?.let {
            it.showOriginal()
            mRecyclerView.visibility = View.VISIBLE
            mRecyclerViewSkeleton.visibility = View.GONE
        }
    }

    /**
     * These click bindings only take effect once attachView has bound the view.
     */
    @OnClick(
         R.id.iv_home,
         R.id.iv_send_action,
         R.id.iv_title_action
    )
    /**
     * Subscribers of onClicks tell the home, send and new-chat (title action) clicks apart by view id.
     */
    override fun onClick(view: View) {
        mClicks.onNext(view.id)
    }

    fun initList(chats: MutableList<AIBotHistoryResponseElement>) {
        // An empty history shows the sample prompts and tells the adapter to stop updating,
        // instead of setting empty data.
        if (chats.size > 0) {
            mSamplesContainer.visibility = View.GONE
            mAiChatAdapter.setData(chats)
        } else {
            mSamplesContainer.visibility = View.VISIBLE
            mAiChatAdapter.stopUpdate()
        }
    }

    /**
     * The first message sent or received hides the sample prompts.
     */
    fun updateList(message: AIBotHistoryResponseElement) {
        mSamplesContainer.visibility = View.GONE
        mAiChatAdapter.addData(message)
    }

    /**
     * Passes the loaded state to the adapter, which uses it in its load-more handling.
     */
    fun setIsLoaded(isLoaded: Boolean) {
        mAiChatAdapter.setIsLoaded(isLoaded)
    }

    fun scrollToBottom() {
        // The list is reversed, so position 0 is the newest message
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0)
        }
    }

    fun updateFlag(item: AIBotHistoryResponseElement) {
        mAiChatAdapter.updateFlagData(item)
    }

    /**
     * Shows or hides the not-available panel. It does not touch the chat list.
     */
    fun showSocialNotAvailable(errorExist: Boolean) {
        if (errorExist) {
            mErrorView.visibility = View.VISIBLE
        } else {
            mErrorView.visibility = View.GONE
        }
    }

}
