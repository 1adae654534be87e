/*
 * Builds and drives an AI chat screen: it inflates the layout, binds widgets with ButterKnife, and
 * sets up a reversed message list alongside a skeleton placeholder list. Clicks on the home, send
 * and title actions go out as view ids through a subject that callers read via onClicks. Calls
 * must follow this order: the constructor inflates the view, attachView binds the fields, and only
 * then may initView, list updates or progress toggles touch widgets. detachView unbinds them. A
 * keyboard-height listener resizes the chat container whenever the soft keyboard opens or closes.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_sales_pro.AiChatFragment
import com.prilenix.leads.c_main.view.c_sales_pro.list.AiChatAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.keyboard_events.KeyHeightProvider

import timber.log.Timber

class AiChatView(context: AiChatFragment, model: AiChatModel) : BaseParamsView(), BaseView {
    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.cl_chatContainer)
    lateinit var mChatContainer: ConstraintLayout

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.cl_examples)
    lateinit var mSamplesContainer: ConstraintLayout

    @BindView(R.id.recycler_view_content_skeleton)
    lateinit var mRecyclerViewSkeleton: RecyclerView

    @BindView(R.id.et_textMessage)
    lateinit var mTextMessage: EditText

    @BindView(R.id.pb_aiLoader)
    lateinit var mSendLoader: ProgressBar

    @BindView(R.id.iv_send_action)
    lateinit var mSendAction: AppCompatImageView

    private var mUnbinder: Unbinder? = null
    /**
     * Emits the clicked widget's view id. As a PublishSubject, it reaches only subscribers present
     * at click time and replays nothing.
     */
    private val mClicks: PublishSubject<Int>
    private val mView: View
    private val mAiChatAdapter: AiChatAdapter
    private val mLinearLayoutManager: LinearLayoutManager
    /**
     * A second adapter over the same model, used only by the skeleton list so it has items to mask
     * while real data loads.
     */
    private val mAiChatAdapterSkeleton: AiChatAdapter
    private val mLinearLayoutManagerSkeleton: LinearLayoutManager
    /**
     * Stays null until initView applies the skeleton; showSkeleton and hideSkeleton do nothing
     * while it is null.
     */
    private var mSkeleton: Skeleton? = null

    fun onClicks(): Observable<Int> {
        return mClicks
    }

    fun view(): View {
        return mView
    }

    init {
        mClicks = PublishSubject.create()

        mAiChatAdapter = AiChatAdapter(model)
        mLinearLayoutManager = LinearLayoutManager(context.context)
        // With reverseLayout, adapter position 0 sits at the bottom of the screen, which is why
        // scrollToBottom targets position 0.
        mLinearLayoutManager.reverseLayout = true
        mLinearLayoutManager.stackFromEnd = false
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        mAiChatAdapterSkeleton = AiChatAdapter(model)
        mLinearLayoutManagerSkeleton = LinearLayoutManager(context.context)

        // With a null root, the XML root's layout params are not resolved against a parent, and
        // the attach flag has no effect.
        mView = LayoutInflater.from(context.context)
                .inflate(R.layout.fragment_ai_chat, null, true)
    }

    /**
     * Must run after attachView, because it reads the ButterKnife-bound lateinit fields; calling
     * it earlier throws UninitializedPropertyAccessException.
     */
    fun initView(
            listener: OnLoadMoreListener,
            model: AiChatModel
    ) {
        ImageUtility.loadImageWithTint(
                model.activity as Activity,
                mHome,
                model.getActionBarBack(),
                SingletonContext.getColor(R.color.imageTint)
        )
        mTextMessage.isFocusableInTouchMode = true;
        mTextMessage.requestFocus();

        mRecyclerView.adapter = mAiChatAdapter
        mRecyclerView.layoutManager = mLinearLayoutManager
        mAiChatAdapter.setSalesProReversLoadMoreScrollLastViewListener(
                listener,
                mRecyclerView,
                mLinearLayoutManager
        )
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)

        mRecyclerViewSkeleton.layoutManager = mLinearLayoutManagerSkeleton
        mRecyclerViewSkeleton.setHasFixedSize(true)
        mRecyclerViewSkeleton.adapter = mAiChatAdapterSkeleton
        // Masks the skeleton list with the ai_chat_list_skeleton layout, showing one mask item;
        // showSkeleton then hides the real list until hideSkeleton is called.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(R.layout.ai_chat_list_skeleton, 1)
        showSkeleton()

        setPrimaryProgressColor(
                mSendLoader,
                SingletonContext.getColor(R.color.colorNowSiteStatic)
        )

        // Resize the chat container to stay above the soft keyboard
        val keyboardHeightProvider = KeyHeightProvider(model.activity as Activity).init()
        // The listener receives the keyboard height in pixels, where 0 means the keyboard is
        // closed.
        keyboardHeightProvider.setHeightListener {
            // The callback can fire before ButterKnife has assigned the field; this check skips it
            // in that case.
            if (this::mChatContainer.isInitialized) {
                // When the keyboard closes, the full-size params are restored. The
                // ScrollingViewBehavior is attached again because new LayoutParams carry no
                // behavior of their own.
                if (it == 0) {
                    val params = CoordinatorLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    params.behavior = AppBarLayout.ScrollingViewBehavior(
                            model.activity as Context,
                            null
                    )
                    mChatContainer.layoutParams = params
                } else {
                    // Subtracts the keyboard height from the current container height and adds
                    // back the action bar height. Example: container 1800, keyboard 800, action
                    // bar 150 gives 1800 - 800 + 150 = 1150.
                    val containerH = mChatContainer.height + (-it + SingletonContext.getDimenPixel(
                            R.dimen.action_bar
                    ))
                    // Resizes only when the new height exceeds the keyboard height. 1150 > 800
                    // applies, while a 900 container gives 250, which fails the check and leaves
                    // the layout unchanged.
                    if (containerH > it) {
                        Timber.d("containerH: %s   %s", containerH, it)
                        val params = CoordinatorLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                containerH
                        )
                        params.behavior = AppBarLayout.ScrollingViewBehavior(
                                model.activity as Context,
                                null
                        )
                        mChatContainer.layoutParams = params
                    }
                }
            }
        }
    }

    private fun setPrimaryProgressColor(
            progressBar: ProgressBar,
            colorInstance: Int
    ) {
        progressBar.indeterminateTintList =
                ColorStateList.valueOf(colorInstance)
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding happens here rather than in the constructor, so the widget fields stay
        // uninitialized until attachView runs.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) mUnbinder!!.unbind()
    }

    /**
     * A disabled send view receives no clicks, so no second send can be triggered while the loader
     * is visible.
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
     * Unlike showProgress, this also changes the clickable and activated state and swaps the tint,
     * giving the send icon a visible enabled or disabled look.
     */
    fun sendEnabled(isEnabled: Boolean) {
        mSendAction.isEnabled = isEnabled
        mSendAction.isClickable = isEnabled
        mSendAction.isActivated = isEnabled
        if (isEnabled) {
            mSendAction.imageTintList =
                    ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint))
        } else {
            mSendAction.imageTintList =
                    ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
        }
    }

    /**
     * Both visibility toggles depend on the skeleton existing, so calls made before initView
     * change nothing.
     */
    fun showSkeleton() {
        if (mSkeleton != null) {
            mSkeleton!!.showSkeleton()
            mRecyclerView.visibility = View.GONE
            mRecyclerViewSkeleton.visibility = View.VISIBLE
        }
    }

    fun hideSkeleton() {
        if (mSkeleton != null) {
            mSkeleton!!.showOriginal()
            mRecyclerView.visibility = View.VISIBLE
            mRecyclerViewSkeleton.visibility = View.GONE
        }
    }

    @OnClick(R.id.iv_home, R.id.iv_send_action, R.id.iv_title_action)
    override fun onClick(view: View) {
        // Subscribers tell iv_home, iv_send_action and iv_title_action apart by the emitted id.
        mClicks.onNext(view.id)
    }

    fun initList(chats: List<AiMessageResponse>) {
        // An empty history shows the examples container instead of messages and calls stopUpdate
        // on the adapter rather than setting data.
        if (chats.size > 0) {
            mSamplesContainer.visibility = View.GONE
            mAiChatAdapter.setData(chats)
        } else {
            mSamplesContainer.visibility = View.VISIBLE
            mAiChatAdapter.stopUpdate()
        }
    }

    fun updateList(message: AiMessageResponse) {
        // Any added message hides the examples, even when the list started out empty.
        mSamplesContainer.visibility = View.GONE
        mAiChatAdapter.addData(message)
    }

    fun setIsLoaded(isLoaded : Boolean) {
        mAiChatAdapter.setIsLoaded(isLoaded)
    }

    fun scrollToBottom() {
        // Skips the scroll if the list was never bound; position 0 is the bottom because of
        // reverseLayout.
        if (this::mRecyclerView.isInitialized) {
            mRecyclerView.smoothScrollToPosition(0)
        }
    }
}
