/*
 * Builds and drives the SMS chat list screen for a ChatSMSFragment. The layout is inflated when
 * the object is built, ButterKnife binds its widgets in attachView, and initView then sets up the
 * theme, toolbar icon, RecyclerView, swipe-to-refresh and a loading skeleton. User actions leave
 * only as Rx streams: the home icon's view id and a swipe-refresh id share onClicks, row taps come
 * from the adapter through onItemClicks, and chat updates come through onUpdateChatListener.
 * Callers push state back in with initList, updateChat and the progress, skeleton, refresh and
 * scroll methods. attachView must run before initView or any other method that touches the
 * lateinit bound widgets.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChat
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.ScrollListener
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.ChatSMSFragment
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.list.ChatsSMSAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class ChatSMSView(context: ChatSMSFragment, model: ChatSMSModel?) : BaseParamsView(), BaseView
    , OnLoadMoreListener, ScrollListener, SwipeRefreshLayout.OnRefreshListener {

    // Set by attachView and released in detachView; it stays null until the first attach.
    private var mUnbinder: Unbinder? = null
    // Carries both clicked view ids and AppScope.SWIPE_REFRESH_ID, so subscribers tell them apart
    // by value.
    private val mClicks = PublishSubject.create<Int>()
    // Handed to the adapter, which emits the tapped chat on it.
    private val mItemClicks = PublishSubject.create<TwilioChat>()
    // Passed to the adapter again with every setData call, so rows loaded by initList can report
    // chat updates.
    private val mUpdateChatListener = PublishSubject.create<TwilioChat>()
    private var mSkeleton: Skeleton? = null

    fun onClicks(): Observable<Int> {
        return mClicks
    }

    fun onItemClicks(): Observable<TwilioChat> {
        return mItemClicks
    }

    fun onUpdateChatListener(): Observable<TwilioChat> {
        return mUpdateChatListener
    }


    // Inflated with a null parent, so the caller must add it to a container; ButterKnife binds
    // against this view in attachView.
    private val mView: View =
        LayoutInflater.from(context.context).inflate(R.layout.fragment_chat_sms, null, true)

    fun view(): View {
        return mView
    }

    // The model is unwrapped with !!, so building this view with a null model throws immediately.
    private val mChatAdapter: ChatsSMSAdapter = ChatsSMSAdapter(mItemClicks, model!!)
    private val mLinearLayoutManager = LinearLayoutManager(context.context)


    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.ll_emptyState)
    lateinit var mEmptyState: LinearLayout

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView


    /**
     *****************************************************************************************************
     * viewReady
     ******************************************************************************************************
     */
    fun initView(model: ChatSMSModel) {
        // The full-screen light theme is applied only on API 23 (Marshmallow) and newer; older
        // devices keep the default window styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                model.getWindow(),
                R.color.background,
                null,
                null
            )
        }

        toolbarLeftImageActionParams(mHome)
        ImageUtility.loadImageWithTint(
            model.getActivity(),
            mHome,
            model.getActionBarBack(),
            SingletonContext.getColor(R.color.imageTint)
        )

        // The spinner takes its tint from the model's current primary colour when initView runs;
        // later changes to that colour are not picked up here.
        ThemeViewUtils.setDrawableColorTint(
            mProgressBar.indeterminateDrawable,
            model.colorPrimary.get()
        )

        mRecyclerView.adapter = mChatAdapter
        mRecyclerView.layoutManager = mLinearLayoutManager
        mRecyclerView.setHasFixedSize(true)

        initRecyclerView(
            this,
            mSwipeRefreshLayout,
            mRecyclerView,
            mLinearLayoutManager
        )

        // Replaces the list with 15 placeholder rows of the skeleton layout; the rows stay visible
        // until hideSkeleton is called, usually once data arrives.
        mSkeleton =
            mRecyclerView.applySkeleton(R.layout.view_chat_item_skeleton, 15)
        showSkeleton()

    }

    fun showSkeleton(){
        mSkeleton?.showSkeleton()
    }

    fun hideSkeleton(){
        // Swaps the skeleton back to the real RecyclerView content; it does nothing if initView
        // has not created a skeleton yet.
        mSkeleton?.showOriginal()
    }

    // Jumps straight to the first item with no offset and no animation.
    fun scrollOnResume() {
        mLinearLayoutManager?.scrollToPositionWithOffset(0, 0)
    }

    /**
     * *****************************************************************************************************
     * initRecyclerView
     * *****************************************************************************************************
     */
    private fun initRecyclerView(
        refrashListener: ChatSMSView,
        swipeRefreshLayout: SwipeRefreshLayout,
        recyclerView: RecyclerView,
        linearLayoutManager: LinearLayoutManager
    ) {
        swipeRefreshLayout.setOnRefreshListener(refrashListener)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // pull-to-refresh is only enabled while the list is at its top
                val topPosition: Int = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                // A value above 0 means the first row is scrolled off, so a pull would fight the
                // list scroll. For example, if position 3 is the first fully visible row, refresh
                // is turned off. A value of 0, or -1 when no row is fully visible, turns it back
                // on.
                if (topPosition > 0) {
                    swipeRefreshLayout.isEnabled = false
                } else {
                    swipeRefreshLayout.isEnabled = true
                    // While a refresh is still running, a new drag at the top is stopped so the
                    // list does not move under the spinner.
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (swipeRefreshLayout.isRefreshing)
                            recyclerView.stopScroll()
                    }
                }
            }
        })
    }

    /**
     * ******************************************************************************************************
     * attachView
     * detachView
     * ******************************************************************************************************
     */
    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Must happen before initView, which reads the bound widgets.
        mUnbinder = ButterKnife.bind(this, mView)

    }

    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) {
            // The unbinder is not cleared after unbinding, so calling detachView twice unbinds
            // twice.
            mUnbinder!!.unbind()
        }

    }

    /**
     * ******************************************************************************************************
     * VIEW CONTROLLERS
     ******************************************************************************************************
     */
    /**
     * *****************************************************************************************************
     * progress
     * *****************************************************************************************************
     */
    override fun showProgress() {
        if (mRecyclerView != null) {
            mProgressBar.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        if (mRecyclerView != null) {
            mProgressBar.visibility = View.GONE
        }
    }


    /**
     * ******************************************************************************************************
     * CLICKS
     ******************************************************************************************************
     */
    @OnClick(R.id.iv_home)
    public override fun onClick(view: View) {
        // Forwards the view id, here R.id.iv_home, to onClicks subscribers.
        mClicks.onNext(view.id)
    }


    /**
     * *****************************************************************************************************
     * init list
     * *****************************************************************************************************
     */
    override fun onLoadMore() {
    }

    // Null or empty input shows the empty-state layout and gives the adapter a fresh empty list,
    // so rows from the previous load are cleared, not kept.
    fun initList(chats: ArrayList<TwilioChat>?) {
        if (chats != null && chats.size > 0) {
            mEmptyState.visibility = View.GONE
            mChatAdapter.setData(mUpdateChatListener, chats)
        } else {
            mEmptyState.visibility = View.VISIBLE
            mChatAdapter.setData(mUpdateChatListener, ArrayList<TwilioChat>())
        }
    }


    /**
     * ******************************************************************************************************
     * SCROLL SCROLL TO TOP
     ******************************************************************************************************
     */
    override fun onRefresh() {
        // Only signals the refresh; the spinner keeps turning until the caller calls hideRefresh.
        mClicks.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.isRefreshing = false
    }

    override fun scrollToTop() {
        mRecyclerView.scrollToPosition(0)
    }

    // The position is passed to RecyclerView as is, with no bounds check here.
    override fun scrollToPosition(position: Int) {
        mRecyclerView.scrollToPosition(position)
    }

    fun updateChat(chat: TwilioChat?) {
        // A null chat throws here. The adapter decides how the given chat is matched against
        // existing rows.
        mChatAdapter.updateChat(chat!!)
    }
}
