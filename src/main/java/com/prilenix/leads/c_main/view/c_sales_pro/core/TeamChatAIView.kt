/*
 * Hosts the team chat screen with the AI assistant: a message list with a loading skeleton, a send
 * button, a video area that switches between a remote video surface and a media player, and a
 * leader-message panel. The view is inflated when the object is built, but its widgets are bound
 * only in attachView, so most methods check isInitialized before touching them. initView must run
 * after attachView, because it uses bound widgets without checks. Clicks are passed on as view ids
 * through onClicks(). Player callbacks and the playback methods update shared player state in
 * TeamChatAIModel.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.content.res.ColorStateList
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.EricAIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_sales_pro.TeamChatAIFragment
import com.prilenix.leads.c_main.view.c_sales_pro.list.TeamChatAIMessagesAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx_anim.ViewAnimatorCreator
import kom.raw.vimeo_exoplayer.globalInterfaces.AndExoPlayerListener
import kom.raw.vimeo_exoplayer.library.AndExoPlayerView

import org.webrtc.SurfaceViewRenderer

import timber.log.Timber

class TeamChatAIView constructor(
        context: TeamChatAIFragment,
        val mModel: TeamChatAIModel
) : BaseParamsView(), BaseView, AndExoPlayerListener {
    /**
     * Set by attachView and released in detachView, so each bind is paired with one unbind.
     */
    private var mUnbinder: Unbinder? = null

    @BindView(R.id.tv_title_text)
    lateinit var mTitle: TextView

    @BindView(R.id.pb_aiLoader)
    lateinit var mSendLoader: ProgressBar

    @BindView(R.id.pb_loaderVideoEric)
    lateinit var mVideoLoader: ProgressBar

    @BindView(R.id.iv_send_action)
    lateinit var mSendAction: AppCompatImageView

    @BindView(R.id.tv_textMessage)
    lateinit var mTextMessage: TextView

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.recycler_view_content_skeleton)
    lateinit var mRecyclerViewSkeleton: RecyclerView

    @BindView(R.id.ll_emptyMessages)
    lateinit var mEmptyMessages: LinearLayout

    @BindView(R.id.rl_newMessageContainer)
    lateinit var mNewMessageState: RelativeLayout

    @BindView(R.id.svr_remoteViewContainer)
    lateinit var mRemoteView: SurfaceViewRenderer

    @BindView(R.id.iv_videoBackground)
    lateinit var mVideoBackground: AppCompatImageView

    @BindView(R.id.iv_preloadVideoBackground)
    lateinit var mPreloadVideoBackground: AppCompatImageView

    @BindView(R.id.epv_player)
    lateinit var mVideoPlayer: AndExoPlayerView

    @BindView(R.id.fl_videoViewContainer)
    lateinit var mVideoPlayerContainer: FrameLayout

    @BindView(R.id.iv_videoOffline)
    lateinit var mOfflineVideoBackground: AppCompatImageView

    @BindView(R.id.rl_videoLoaderContainer)
    lateinit var mVideoPlayerPreloadBackground: ConstraintLayout

    @BindView(R.id.cl_chatContainer)
    lateinit var mChatContainer: ConstraintLayout

    @BindView(R.id.nsv_leaderMessageContainer)
    lateinit var mLeaderMessageContainer: NestedScrollView

    @BindView(R.id.tv_leaderMessage)
    lateinit var mLeaderMessage: TextView

    @BindView(R.id.llc_titleLeaderMessagesCountContainer)
    lateinit var mLeaderMessagesTitleContainer: LinearLayoutCompat

    @BindView(R.id.tv_titleLeaderMessagesCount)
    lateinit var mLeaderMessagesCountTitle: TextView

    @BindView(R.id.iv_leaderAvatarMessage)
    lateinit var mLeaderMessageAvatar: AppCompatImageView

    /**
     * Carries the id of every clicked view routed through onClick; subscribers get these ids
     * through onClicks().
     */
    private val mClicks = PublishSubject.create<Int>()
    fun onClicks(): Observable<Int> = mClicks

    @BindView(R.id.iv_videoState)
    lateinit var videoImageState: ImageView

    private lateinit var mSkeleton: Skeleton

    @OnClick(
            R.id.iv_send_action,
            R.id.tv_title_text,
            R.id.iv_video_close,
            R.id.ll_requestAccess,
            R.id.iv_leaders_close,
            R.id.iv_leaders_scroll_down,
            R.id.iv_videoState,
            R.id.iv_clearHistory
    )
    /**
     * Listed ids are not handled here; each click only emits the view's id, so handling them is up
     * to whoever subscribes to onClicks().
     */
    override fun onClick(view: View) {
        mClicks.onNext(view.id)
    }

    /**
     * Inflated with a null parent, so the attach flag has no effect; the root is returned
     * unattached for the fragment to place.
     */
    private val mView: View =
        LayoutInflater
                .from(context.context)
                .inflate(
                        R.layout.fragment_team_chat_design,
                        null,
                        true
                )

    fun view() = mView

    private val mTeamChatAIAdapter = TeamChatAIMessagesAdapter(mModel)
    /**
     * With reverseLayout set, adapter position 0 sits at the bottom, which is why scrollToBottom
     * scrolls to position 0.
     */
    private val mLinearLayoutManager =
            LinearLayoutManager(context.context).apply {
                this@apply.reverseLayout = true
                this@apply.stackFromEnd = false
                this@apply.orientation = LinearLayoutManager.VERTICAL
            }

    private val mAiChatAdapterSkeleton = TeamChatAIMessagesAdapter(mModel)
    private val mLinearLayoutManagerSkeleton = LinearLayoutManager(context.context)
    /**
     * Calling this before attachView throws, because the lateinit widgets read here are not yet
     * bound; the model parameter is not read.
     */
    fun initView(listener: OnLoadMoreListener, model: TeamChatAIModel) {
        mRecyclerView.adapter = mTeamChatAIAdapter
        mRecyclerView.layoutManager = mLinearLayoutManager
        // Wires the load-more listener to this list and manager, so older history is requested
        // when scrolling reaches the far end of the reversed list.
        mTeamChatAIAdapter.setTeamChatReversLoadMoreScrollLastViewListener(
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
        // Covers the separate skeleton list with one placeholder row; showSkeleton/hideSkeleton
        // then swap which list is visible.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(
                R.layout.ai_chat_list_skeleton,
                1
        )
        showSkeleton()
        val primaryColor: Int = SingletonContext.getColor(R.color.colorNowSiteStatic)
        setPrimaryProgressColor(mSendLoader, primaryColor)
        setPrimaryProgressColor(mVideoLoader, primaryColor)

        // The player is scaled to 1.8x of a 16:9 frame; the remote view and backgrounds use a 16:10 frame
        val size = SingletonContext.getScreenSize()
        // Example: a 1080 px wide screen gives width 1944 and height (1080/16=67 by integer
        // division, times 9 = 603, times 1.8) 1085, so the player is wider than the screen and
        // centred.
        val updatedWidth = (size.x * 1.8).toInt();
        val updatedHeight = ((size.x / 16 * 9) * 1.8).toInt();
        FrameLayout.LayoutParams(updatedWidth, updatedHeight).also {
            it.gravity = Gravity.CENTER_HORIZONTAL
            mVideoPlayer.layoutParams = it
        }
        // For the same 1080 px width this is 1080 by 670, because the height is 67*10 after
        // integer division.
        FrameLayout.LayoutParams(size.x, size.x / 16 * 10).also {
            it.gravity = Gravity.CENTER_HORIZONTAL
            mRemoteView.layoutParams = it
        }
        mVideoBackground.layoutParams.also {
            it.width = size.x
            it.height = (size.x / 16) * 10
        }
        mPreloadVideoBackground.layoutParams.also {
            it.width = size.x
            it.height = (size.x / 16) * 10
        }
    }

    private fun setPrimaryProgressColor(progressBar: ProgressBar?, colorInstance: Int) {
        // The force unwrap throws if either loader is null; both callers pass bound widgets.
        progressBar!!.indeterminateTintList = ColorStateList.valueOf(colorInstance)
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) mUnbinder!!.unbind()
    }

    /**
     * The loader replaces the send button while a message is in flight; hideProgress reverses
     * this.
     */
    override fun showProgress() {
        if (::mSendAction.isInitialized && ::mSendLoader.isInitialized) {
            mSendAction.visibility = View.GONE
            mSendLoader.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        if (::mSendAction.isInitialized && ::mSendLoader.isInitialized) {
            mSendAction.visibility = View.VISIBLE
            mSendLoader.visibility = View.GONE
        }
    }

    /**
     * Ties the send button's enabled, clickable and activated states, and its tint, to whether the
     * input holds text.
     */
    fun sendEnabled() {
        if (::mTextMessage.isInitialized && ::mSendAction.isInitialized) {
            val enable = !RawTextUtils.isEmpty(mTextMessage.text)
            mSendAction.isEnabled = enable
            mSendAction.isClickable = enable
            mSendAction.isActivated = enable
            if (enable)
                mSendAction
                        .imageTintList = ColorStateList.valueOf(
                        SingletonContext.getColor(R.color.imageWhiteEnabledTint)
                )
            else mSendAction
                    .imageTintList = ColorStateList.valueOf(
                    SingletonContext.getColor(R.color.imageWhiteDisabledTint)
            )
        }
    }

    /**
     * Returns without effect until initView has created mSkeleton.
     */
    fun showSkeleton() {
        if (::mSkeleton.isInitialized) {
            mSkeleton.showSkeleton()
            if (::mRecyclerView.isInitialized) {
                mRecyclerView.visibility = View.GONE
                if (::mRecyclerViewSkeleton.isInitialized) {
                    mRecyclerViewSkeleton.visibility = View.VISIBLE
                }
            }
        }
    }

    fun hideSkeleton() {
        if (::mSkeleton.isInitialized) {
            mSkeleton.showOriginal()
            if (::mRecyclerView.isInitialized) {
                mRecyclerView.visibility = View.VISIBLE
                if (::mRecyclerViewSkeleton.isInitialized) {
                    mRecyclerViewSkeleton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the player with its preload cover only when the model reports both a notification
     * thread and a new notification message; otherwise the remote view is shown.
     */
    fun updateVideoLoader(model: TeamChatAIModel) {
        if (::mVideoLoader.isInitialized) {
            if (model.isEricNotificationThread() && model.isNewMessageFromEricNotification()) {
                setVideoViewVisibility(true, true)
            } else setVideoViewVisibility(false, false)
        }
    }

    /**
     * An empty list stops further load-more updates rather than replacing data; the empty-state
     * view appears while the adapter holds at most one item.
     */
    fun initList(chats: MutableList<EricAIBotHistoryResponseElement>) {
        if (chats.size > 0) mTeamChatAIAdapter.setData(chats)
        else mTeamChatAIAdapter.stopUpdate()
        if (mTeamChatAIAdapter.itemCount <= 1) emptyMessagesVisibility(true)
        else emptyMessagesVisibility(false)
    }

    fun clearList() {
        emptyMessagesVisibility(true)
        mTeamChatAIAdapter.clearData()
    }

    /**
     * New messages are handed to the adapter and the empty-state view is hidden.
     */
    fun updateList(message: EricAIBotHistoryResponseElement) {
        emptyMessagesVisibility(false)
        mTeamChatAIAdapter.addData(message)
    }

    fun setIsLoaded(isLoaded: Boolean) {
        mTeamChatAIAdapter.setIsLoaded(isLoaded)
    }

    private fun emptyMessagesVisibility(isEmptyViewVisible: Boolean) {
        if (isEmptyViewVisible) mEmptyMessages.visibility = View.VISIBLE
        else mEmptyMessages.visibility = View.GONE
    }

    /**
     * Position 0 is the newest row at the bottom because the layout is reversed.
     */
    fun scrollToBottom() {
        if (::mRecyclerView.isInitialized) mRecyclerView.smoothScrollToPosition(0)
    }

    fun updateMessage(message: String) {
        mTextMessage.text = message
        sendEnabled()
    }

    /**
     * All state setters post to the UI thread through the model's activity; if that activity is
     * null, nothing is changed.
     */
    fun setEricStateOffline(model: TeamChatAIModel) {
        model.activity?.runOnUiThread {
            // Only mVideoBackground is checked, since the other widgets used here are bound in the
            // same attachView call.
            if (::mVideoBackground.isInitialized) {
                mOfflineVideoBackground.visibility = View.VISIBLE
                ImageUtility.load(
                        model.getContext(),
                        model.getChatAIBackgroundOFFLINE(),
                        mVideoBackground,
                        0
                )
                mVideoBackground.setBackgroundColor(SingletonContext.getColor(R.color.eric_offline_color))
                mVideoBackground.alpha = 1f
                videoImageState.visibility = View.GONE

                Timber.d("EricState: setEricStateOffline")
            }
        }
    }

    /**
     * Loading state: hides the offline overlay, loads the ON background at full opacity and shows
     * the video state button.
     */
    fun setEricStateLoad(model: TeamChatAIModel) {
        model.activity?.runOnUiThread {
            if (::mVideoBackground.isInitialized) {
                mOfflineVideoBackground.visibility = View.GONE
                ImageUtility.load(
                        model.getContext(),
                        model.getChatAIBackgroundON(),
                        mVideoBackground,
                        0
                )
                mVideoBackground.setBackgroundColor(SingletonContext.getColor(R.color.eric_connected_color))
                mVideoBackground.alpha = 1f
                videoImageState.visibility = View.VISIBLE

                Timber.d("EricState: setEricStateLoad")
            }
        }
    }

    /**
     * Fades the background out over the given duration; setEricStateConnected then leaves it fully
     * transparent.
     */
    fun setEricStateConnectedFade(model: TeamChatAIModel, sectionAnimationDuration: Long) {
        model.activity?.runOnUiThread {
            if (::mVideoBackground.isInitialized)
                ViewAnimatorCreator.animateFadeOut(
                        mVideoBackground,
                        sectionAnimationDuration.toInt()
                )
        }
    }

    /**
     * Clearing the background and setting alpha to 0 removes the cover over the video area.
     */
    fun setEricStateConnected(model: TeamChatAIModel) {
        model.activity?.runOnUiThread {
            if (::mVideoBackground.isInitialized) {
                mVideoBackground.background = null
                mVideoBackground.alpha = 0f
                videoImageState.visibility = View.VISIBLE

                Timber.d("EricState: setEricStateConnected")
            }
        }
    }

    /**
     * Same layout as the loading state but with the disconnected background colour.
     */
    fun setEricStateDisconnected(model: TeamChatAIModel) {
        model.activity?.runOnUiThread {
            if (::mVideoBackground.isInitialized) {
                mOfflineVideoBackground.visibility = View.GONE
                model.getChatAIBackgroundON()
                ImageUtility.load(
                        model.getContext(),
                        model.getChatAIBackgroundON(),
                        mVideoBackground,
                        0
                )
                mVideoBackground.setBackgroundColor(SingletonContext.getColor(R.color.eric_disconnected_color))
                mVideoBackground.alpha = 1f
                videoImageState.visibility = View.VISIBLE

                Timber.d("EricState: setEricStateDisconnected")
            }
        }
    }

    /**
     * The icon shows the action available: muted shows the enable icon, unmuted the disable icon.
     */
    fun updateMuteButton(isEricMuted: Boolean) {
        if (isEricMuted) videoImageState.setImageResource(R.drawable.enable_video)
        else videoImageState.setImageResource(R.drawable.disable_video)
    }

    /**
     * Sets player volume to half once the player reports ready; nothing happens if no player is
     * attached.
     */
    override fun onExoReady() {
        if (::mVideoPlayer.isInitialized)
            mVideoPlayer.playerView.player?.volume = 0.5f
    }

    /**
     * When playback ends, the remote view returns and the model is told there is no player state
     * to save.
     */
    override fun onExoEnded() {
        setVideoViewVisibility(false, false)
        mModel.setNeedSavePlayerState(false)
    }

    /**
     * Shows the player without the preload cover and marks its state to be saved in the model.
     */
    override fun onExoPlayerStart() {
        setVideoViewVisibility(true, false)
        mModel.setNeedSavePlayerState(true)
    }

    fun playVideo() {
        if (mVideoPlayer.playerView.player != null) mVideoPlayer.playerView.player!!.play()
    }

    /**
     * Uses the player container's visibility as the sign that the player, not the remote view, is
     * active.
     */
    fun isPlayerConnected() =
            mVideoPlayerContainer.visibility == View.VISIBLE

    /**
     * isStop wins over isPlay; stopping pauses and rewinds to 0, and if neither flag is set
     * playback is paused.
     */
    fun updateVideoPlayerState(isPlay: Boolean, isStop: Boolean) {
        if (::mVideoPlayer.isInitialized) {
            when {
                isStop -> {
                    mVideoPlayer.playerView.player?.pause()
                    mVideoPlayer.playerView.player?.seekTo(0)
                }
                isPlay -> mVideoPlayer.playerView.player?.play()
                else -> mVideoPlayer.playerView.player?.pause()
            }
        }
    }

    /**
     * Returns null if the player view has no player, and 0 if the widgets are not yet bound.
     */
    fun getVideoPlayPosition(): Long? = if (::mVideoPlayer.isInitialized) mVideoPlayer.playerView.player?.currentPosition else 0L

    /**
     * The player is made visible in all cases, but playback resumes only when a saved position
     * greater than 0 exists.
     */
    fun startPlayFromPosition() {
        if (::mVideoPlayer.isInitialized) {
            setVideoViewVisibility(true, false)
            val savedPosition = mModel.getVideoPlayPosition()
            if (savedPosition > 0) {
                mVideoPlayer.playerView.player?.play()
                mVideoPlayer.playerView.player?.seekTo(savedPosition)
                // Resets the saved position so a later call does not seek back to it again.
                mModel.saveVideoPlayPosition(0)
            }
        }
    }

    /**
     * The remote view and player container are shown one at a time; isInitial also shows the
     * preload cover, which is only meaningful while the player is visible.
     */
    fun setVideoViewVisibility(isVisible: Boolean, isInitial: Boolean) {
        if (::mVideoPlayer.isInitialized && ::mRemoteView.isInitialized) {
            if (isVisible) {
                mRemoteView.visibility = View.GONE
                mVideoPlayerContainer.visibility = View.VISIBLE
                if (isInitial) mVideoPlayerPreloadBackground.visibility = View.VISIBLE
                else mVideoPlayerPreloadBackground.visibility = View.GONE
            } else {
                mRemoteView.visibility = View.VISIBLE
                mVideoPlayerContainer.visibility = View.GONE
                mVideoPlayerPreloadBackground.visibility = View.GONE
            }
        }
    }

    /**
     * Only acts while the player container is visible, then pauses and restores the remote view
     * the same way as setVideoViewVisibility(false, false).
     */
    fun stopPlayer() {
        if (::mVideoPlayer.isInitialized && mVideoPlayerContainer.visibility != View.GONE) {
            if (mVideoPlayer.playerView.player?.isPlaying == true)
                mVideoPlayer.playerView.player?.pause()
            mRemoteView.visibility = View.VISIBLE
            mVideoPlayerContainer.visibility = View.GONE
            mVideoPlayerPreloadBackground.visibility = View.GONE
        }
    }

    /**
     * Loads the OFF background into both the main and the preload background images.
     */
    fun loadBackground(model: TeamChatAIModel) {
        ImageUtility.load(
                model.getContext(),
                model.getChatAIBackgroundOFF(),
                mVideoBackground,
                0
        )
        ImageUtility.load(
                model.getContext(),
                model.getChatAIBackgroundOFF(),
                mPreloadVideoBackground,
                0
        )
    }

    fun updateLeaderMessages(mModel: TeamChatAIModel) {
    }

    /**
     * If the announcement flag is set and there are messages, both the count title and the message
     * panel are shown and the avatar is loaded. Otherwise the panel is hidden and the title stays
     * only while messages exist, e.g. 3 messages show "(3)".
     */
    fun updateLeaderMessageVisibility(model: TeamChatAIModel) {
        val isVisible = model.isLeaderChatAnnouncementNotification()
        val size = model.getLeaderMessages().size
        if (isVisible && size > 0) {
            mLeaderMessagesTitleContainer.visibility = View.VISIBLE
            mLeaderMessageContainer.visibility = View.VISIBLE
            mLeaderMessagesCountTitle.text = "(${size})"
            ImageUtility.load(
                    mModel.getContext(),
                    mModel.getAvatarThumbnailImageUrl(),
                    mLeaderMessageAvatar,
                    2
            )
        } else {
            if (size > 0) {
                mLeaderMessagesTitleContainer.visibility = View.VISIBLE
                mLeaderMessagesCountTitle.text = "(${size})"
            } else mLeaderMessagesTitleContainer.visibility = View.GONE
            mLeaderMessageContainer.visibility = View.GONE
        }
    }

    fun getLeaderMessage() = mLeaderMessage.text.toString()

    /**
     * Non-empty text is parsed as HTML, in compact mode on Android N and above, and its links are
     * made clickable; empty text is set as given.
     */
    fun setLeaderMessage(message: String) {
        if (!RawTextUtils.isEmpty(message)) {
            val result: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(
                        message,
                        Html.FROM_HTML_MODE_COMPACT
                )
            else Html.fromHtml(message)
            mLeaderMessage.text = result
            mLeaderMessage.movementMethod = LinkMovementMethod.getInstance()
        } else mLeaderMessage.text = message
    }
}
