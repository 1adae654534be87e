/*
 * Builds and drives the chat screen, which pairs a message list with a video area that shows
 * either a remote video renderer or a notification video player. The layout is inflated when the
 * object is built, but its views are bound only in attachView, so initView must run after
 * attachView; most other methods check isInitialized so they do nothing before binding. The
 * presenter side sends data in through initList, updateList and the state setters, and reads user
 * taps back as view ids from onClicks(). A team id of -1 selects the Eric image; null or any other
 * id selects the experts image, and each state method repeats that split.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.content.res.ColorStateList
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.prilenix.leads.c_main.view.c_sales_pro.EricAIFragment
import com.prilenix.leads.c_main.view.c_sales_pro.list.EricAIMessagesAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.rx_anim.ViewAnimatorCreator
import kom.raw.vimeo_exoplayer.globalInterfaces.AndExoPlayerListener
import kom.raw.vimeo_exoplayer.library.AndExoPlayerView

import org.webrtc.SurfaceViewRenderer

import timber.log.Timber

/**
 * Also acts as the player listener for the notification video, so onExoReady, onExoPlayerStart and
 * onExoEnded arrive here and switch between the player and the remote renderer.
 */
class EricAIView(context: EricAIFragment, val mModel: EricAIModel) : BaseParamsView(), BaseView, AndExoPlayerListener {
    @BindView(R.id.cl_chatContainer)
    lateinit var mChatContainer: ConstraintLayout
    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView
    @BindView(R.id.tv_title_text)
    lateinit var mTitle: TextView
    @BindView(R.id.iv_send_action)
    lateinit var mSendAction: AppCompatImageView
    @BindView(R.id.pb_aiLoader)
    lateinit var mSendLoader: ProgressBar
    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.recycler_view_content_skeleton)
    lateinit var mRecyclerViewSkeleton: RecyclerView
    @BindView(R.id.tv_textMessage)
    lateinit var mTextMessage: TextView

    @BindView(R.id.svr_remoteViewContainer)
    lateinit var mRemoteView: SurfaceViewRenderer
    @BindView(R.id.iv_videoBackgroundEric)
    lateinit var mVideoBackground: AppCompatImageView
    @BindView(R.id.iv_videoBackgroundExperts)
    lateinit var mVideoBackgroundExperts: AppCompatImageView
    @BindView(R.id.iv_videoState)
    lateinit var videoImageState: ImageView

    @BindView(R.id.rl_newMessageContainer)
    lateinit var mNewMessageState: RelativeLayout
    @BindView(R.id.epv_player)
    lateinit var mVideoPlayer: AndExoPlayerView
    @BindView(R.id.pb_loaderVideoEric)
    lateinit var mVideoLoader: ProgressBar
    @BindView(R.id.fl_videoViewContainer)
    lateinit var mVideoPlayerContainer: FrameLayout
    @BindView(R.id.rl_videoLoaderContainer)
    lateinit var mVideoPlayerPreloadBackground: RelativeLayout

    /**
     * Hot stream of clicked view ids; a PublishSubject does not replay, so a tap made before
     * anyone subscribes through onClicks() is lost.
     */
    private val mClicks: PublishSubject<Int> = PublishSubject.create()

    private val mAiChatAdapter: EricAIMessagesAdapter = EricAIMessagesAdapter(mModel)
    // reversed so the newest message sits at position 0
    private val mLinearLayoutManager: LinearLayoutManager = LinearLayoutManager(context.context).apply {
        reverseLayout = true
        stackFromEnd = false
        orientation = RecyclerView.VERTICAL
    }
    /**
     * A second adapter and plain top-down layout manager serve only the skeleton placeholder list,
     * kept apart from the real chat list.
     */
    private val mAiChatAdapterSkeleton: EricAIMessagesAdapter = EricAIMessagesAdapter(mModel)
    private val mLinearLayoutManagerSkeleton: LinearLayoutManager = LinearLayoutManager(context.context)
    private var mSkeleton: Skeleton? = null

    /**
     * With a null root the attach flag has no effect, so the inflated root is returned unattached
     * and the host places it.
     */
    private val mView: View = LayoutInflater.from(context.context)
        .inflate(R.layout.fragment_home_expert_ai_design, null, true)
    private var mUnbinder: Unbinder? = null

    fun onClicks(): Observable<Int> {
        return mClicks
    }

    fun view(): View {
        return mView
    }

    /**
     * Uses bound views without isInitialized checks, so it must follow attachView. It wires the
     * list and skeleton, tints loaders, sizes the video views, sets the initial video visibility
     * and prepares the player last.
     */
    fun initView(listener: OnLoadMoreListener, model: EricAIModel) {
        // The full-screen light theme helper is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.background, null, null)
        }

        ImageUtility.loadImageWithTint(model.activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))

        mRecyclerView.adapter = mAiChatAdapter
        mRecyclerView.layoutManager = mLinearLayoutManager
        // The adapter gets the list and its reversed layout manager so it can request older pages
        // from the listener as the user scrolls.
        mAiChatAdapter.setEricAIReversLoadMoreScrollLastViewListener(listener, mRecyclerView, mLinearLayoutManager)
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)

        mRecyclerViewSkeleton.layoutManager = mLinearLayoutManagerSkeleton
        mRecyclerViewSkeleton.setHasFixedSize(true)
        mRecyclerViewSkeleton.adapter = mAiChatAdapterSkeleton
        // The skeleton mimics one item of the given layout; showSkeleton and hideSkeleton do
        // nothing until this assignment runs.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(R.layout.ai_chat_list_skeleton, 1)
        showSkeleton()

        setPrimaryProgressColor(mSendLoader, SingletonContext.getColor(R.color.colorNowSiteStatic))
        setPrimaryProgressColor(mVideoLoader, SingletonContext.getColor(R.color.colorNowSiteStatic))

        // Square renderer whose side equals the screen width.
        mRemoteView.layoutParams = ViewGroup.LayoutParams(SingletonContext.getScreenSize().x, SingletonContext.getScreenSize().x)

        // A 16:9 frame scaled by 1.8, so it is wider than the screen and centred horizontally. For
        // a 1080 px wide screen, integer division gives div 67, width 1944 and height 67 × 9 × 1.8
        // = 1085.4, truncated to 1085.
        val div = SingletonContext.getScreenSize().x / 16
        val wight = SingletonContext.getScreenSize().x * 1.8
        val height = (div * 9 * 1.8).toInt()
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(wight.toInt(), height)
        params.gravity = Gravity.CENTER_HORIZONTAL
        mVideoPlayer.layoutParams = params
        setNewEricMessageState(model)
        // Only a notification thread with an unread new message starts with the player shown
        // behind its preload background; otherwise the remote renderer is shown.
        if (model.isEricNotificationThread && model.isNewMessageFromEricNotification()) {
            setVideoViewVisibility(true, true)
        } else {
            setVideoViewVisibility(false, false)
        }
        initPlayer()
    }

    /**
     * Sets the tint of the spinning indeterminate drawable, the only mode these loaders use here.
     */
    private fun setPrimaryProgressColor(progressBar: ProgressBar?, colorInstance: Int) {
        progressBar!!.indeterminateTintList = ColorStateList.valueOf(colorInstance)
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binds the @BindView fields and @OnClick handler against the layout inflated at
        // construction; the unbinder is kept for detachView.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    /**
     * Swaps the send icon for a spinner; the guard makes calls before binding a no-op.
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
     * Empty message text disables the send button and gives it the disabled tint; any text enables
     * it. Enabled, clickable and activated always change together.
     */
    fun sendEnabled() {
        if (::mTextMessage.isInitialized && ::mSendAction.isInitialized) {
            val isError = RawTextUtils.isEmpty(mTextMessage.text)
            mSendAction.isEnabled = !isError
            mSendAction.isClickable = !isError
            mSendAction.isActivated = !isError
            if (!isError) {
                mSendAction.setImageTintList(ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint)))
            } else {
                mSendAction.setImageTintList(ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint)))
            }
        }
    }

    /**
     * Hides the real list and shows the skeleton list. The inner guard sits inside the outer one,
     * so the skeleton list is only shown when the real list is bound too.
     */
    fun showSkeleton() {
        if (mSkeleton != null) {
            mSkeleton!!.showSkeleton()
            if (::mRecyclerView.isInitialized) {
                mRecyclerView.visibility = View.GONE
                if (::mRecyclerViewSkeleton.isInitialized) {
                    mRecyclerViewSkeleton.visibility = View.VISIBLE
                }
            }
        }
    }

    fun hideSkeleton() {
        if (mSkeleton != null) {
            mSkeleton!!.showOriginal()
            if (::mRecyclerView.isInitialized) {
                mRecyclerView.visibility = View.VISIBLE
                if (::mRecyclerViewSkeleton.isInitialized) {
                    mRecyclerViewSkeleton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * One handler for all six views; it forwards the id, and the subscriber decides what each id
     * means.
     */
    @OnClick(R.id.iv_home, R.id.tv_title_text, R.id.iv_send_action, R.id.btn_call, R.id.svr_remoteViewContainer, R.id.iv_videoState)
    override fun onClick(view: View) {
        mClicks.onNext(view.id)
    }

    /**
     * An empty page makes the adapter stop updating instead of replacing its data.
     */
    fun initList(chats: List<EricAIBotHistoryResponseElement>) {
        if (chats.size > 0) {
            mAiChatAdapter.setData(chats)
        } else {
            mAiChatAdapter.stopUpdate()
        }
    }

    fun clearList() {
        mAiChatAdapter.clearData()
    }

    fun updateList(message: EricAIBotHistoryResponseElement) {
        mAiChatAdapter.addData(message)
    }

    fun setIsLoaded(isLoaded: Boolean) {
        mAiChatAdapter.setIsLoaded(isLoaded)
    }

    /**
     * With the reversed layout, position 0 is the newest message at the bottom of the screen.
     */
    fun scrollToBottom() {
        if (::mRecyclerView.isInitialized) {
            mRecyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * Rechecks the send button state after each text change, so an empty string disables sending.
     */
    fun updateMessage(message: String) {
        mTextMessage.text = message
        sendEnabled()
    }

    /**
     * Runs on the UI thread and does nothing when the activity is null. It shows the image for the
     * current team type and fades it out over the given duration, converted to Int.
     */
    fun setEricStateConnectedFade(model: EricAIModel, sectionAnimationDuration: Long) {
        model.activity?.runOnUiThread {
            if (mModel.mTeamID == null || mModel.mTeamID != -1) { //EXPERT
                if (::mVideoBackgroundExperts.isInitialized) {
                    mVideoBackground.visibility = View.GONE
                    mVideoBackgroundExperts.visibility = View.VISIBLE
                    ViewAnimatorCreator.animateFadeOut(mVideoBackgroundExperts, sectionAnimationDuration.toInt())
                }
            } else { //ERIC
                if (::mVideoBackground.isInitialized) {
                    mVideoBackground.visibility = View.VISIBLE
                    mVideoBackgroundExperts.visibility = View.GONE
                    ViewAnimatorCreator.animateFadeOut(mVideoBackground, sectionAnimationDuration.toInt())
                }
            }
        }
    }

    /**
     * Clears the background colour and makes the image fully transparent while keeping the video
     * state icon visible. The work is posted to the UI thread, so it can be called from any
     * thread.
     */
    fun setEricStateConnected(model: EricAIModel) {
        if (mModel.mTeamID == null || mModel.mTeamID != -1) { //EXPERT
            model.activity?.runOnUiThread {
                if (::mVideoBackgroundExperts.isInitialized) {
                    mVideoBackground.visibility = View.GONE
                    mVideoBackgroundExperts.visibility = View.VISIBLE
                    mVideoBackgroundExperts.background = null
                    mVideoBackgroundExperts.alpha = 0f
                    videoImageState.visibility = View.VISIBLE
                    Timber.d("EricState: setEricStateConnected")
                }
            }
        } else { //ERIC
            model.activity?.runOnUiThread {
                if (::mVideoBackground.isInitialized) {
                    mVideoBackground.visibility = View.VISIBLE
                    mVideoBackgroundExperts.visibility = View.GONE
                    mVideoBackground.background = null
                    mVideoBackground.alpha = 0f
                    videoImageState.visibility = View.VISIBLE
                    Timber.d("EricState: setEricStateConnected")
                }
            }
        }
    }

    /**
     * Shows the offline image at full opacity over the offline colour and hides the video state
     * icon, since it has nothing to act on in this state.
     */
    fun setEricStateOffline(model: EricAIModel) {
        if (mModel.mTeamID == null || mModel.mTeamID != -1) { //EXPERT
            model.activity?.runOnUiThread {
                if (::mVideoBackgroundExperts.isInitialized) {
                    mVideoBackground.visibility = View.GONE
                    mVideoBackgroundExperts.visibility = View.VISIBLE
                    initImageOffline()
                    mVideoBackgroundExperts.setBackgroundColor(SingletonContext.getColor(R.color.eric_offline_color))
                    mVideoBackgroundExperts.alpha = 1f
                    videoImageState.visibility = View.GONE
                    Timber.d("EricState: setEricStateOffline")
                }
            }
        } else { //ERIC
            model.activity?.runOnUiThread {
                if (::mVideoBackground.isInitialized) {
                    mVideoBackground.visibility = View.VISIBLE
                    mVideoBackgroundExperts.visibility = View.GONE
                    initImageOffline()
                    mVideoBackground.setBackgroundColor(SingletonContext.getColor(R.color.eric_offline_color))
                    mVideoBackground.alpha = 1f
                    videoImageState.visibility = View.GONE
                    Timber.d("EricState: setEricStateOffline")
                }
            }
        }
    }

    /**
     * Shows the enabled image over the connected colour at full opacity, with the video state icon
     * visible.
     */
    fun setEricStateLoad(model: EricAIModel) {
        if (mModel.mTeamID == null || mModel.mTeamID != -1) { //EXPERT

            model.activity?.runOnUiThread {
                if (::mVideoBackgroundExperts.isInitialized) {
                    mVideoBackground.visibility = View.GONE
                    mVideoBackgroundExperts.visibility = View.VISIBLE
                    initImageEnabled()
                    mVideoBackgroundExperts.setBackgroundColor(SingletonContext.getColor(R.color.eric_connected_color))
                    mVideoBackgroundExperts.alpha = 1f
                    videoImageState.visibility = View.VISIBLE
                    Timber.d("EricState: setEricStateLoad")
                }
            }
        } else { //ERIC
            model.activity?.runOnUiThread {
                if (::mVideoBackground.isInitialized) {
                    mVideoBackground.visibility = View.VISIBLE
                    mVideoBackgroundExperts.visibility = View.GONE
                    initImageEnabled()
                    mVideoBackground.setBackgroundColor(SingletonContext.getColor(R.color.eric_connected_color))
                    mVideoBackground.alpha = 1f
                    videoImageState.visibility = View.VISIBLE
                    Timber.d("EricState: setEricStateLoad")
                }
            }
        }
    }

    /**
     * Shows the disabled image over the disconnected colour at full opacity.
     */
    fun setEricStateDisconnected(model: EricAIModel) {
        if (mModel.mTeamID == null || mModel.mTeamID != -1) { //EXPERT
            model.activity?.runOnUiThread {
                if (::mVideoBackground.isInitialized) {
                    mVideoBackground.visibility = View.GONE
                    mVideoBackgroundExperts.visibility = View.VISIBLE
                    initImageDisabled()
                    mVideoBackgroundExperts.setBackgroundColor(SingletonContext.getColor(R.color.eric_disconnected_color))
                    mVideoBackgroundExperts.alpha = 1f
                    videoImageState.visibility = View.VISIBLE
                    Timber.d("EricState: setEricStateDisconnected")
                }
            }
        } else { //ERIC
            model.activity?.runOnUiThread {
                if (::mVideoBackground.isInitialized) {
                    mVideoBackground.visibility = View.VISIBLE
                    mVideoBackgroundExperts.visibility = View.GONE
                    initImageDisabled()
                    mVideoBackground.setBackgroundColor(SingletonContext.getColor(R.color.eric_disconnected_color))
                    mVideoBackground.alpha = 1f
                    videoImageState.visibility = View.VISIBLE
                    Timber.d("EricState: setEricStateDisconnected")
                }
            }
        }
    }

    /**
     * For experts, loads the team's avatar-on URL into the experts image, with the splash drawable
     * as fallback. The URL is null when the team object or its settings are missing. For Eric, it
     * sets a local drawable.
     */
    fun initImageEnabled() {
        if (mModel.mTeamID == null || mModel.mTeamID != -1) { //EXPERT
            mVideoBackground.visibility = View.GONE
            mVideoBackgroundExperts.visibility = View.VISIBLE
            ImageUtility.loadWithFallback(
                SingletonContext.getApplicationContext(), mModel.getTeamObject()?.settings?.avatarOnImageUrl,
                mVideoBackgroundExperts, R.drawable.upline_spash_image
            )
        } else { //ERIC
            mVideoBackground.visibility = View.VISIBLE
            mVideoBackgroundExperts.visibility = View.GONE
            mVideoBackground.setImageResource(R.drawable.load_eric_background)
        }
    }

    /**
     * Same split as initImageEnabled, but experts get the avatar-off URL and Eric the offline
     * drawable.
     */
    private fun initImageOffline() {
        if (mModel.mTeamID == null || mModel.mTeamID != -1) { //EXPERT
            mVideoBackground.visibility = View.GONE
            mVideoBackgroundExperts.visibility = View.VISIBLE
            ImageUtility.loadWithFallback(
                SingletonContext.getApplicationContext(), mModel.getTeamObject()?.settings?.avatarOffImageUrl,
                mVideoBackgroundExperts, R.drawable.upline_spash_image
            )
        } else { //ERIC
            mVideoBackground.visibility = View.VISIBLE
            mVideoBackgroundExperts.visibility = View.GONE
            mVideoBackground.setImageResource(R.drawable.offline_eric_background)
        }
    }

    /**
     * Uses the same avatar-off URL as the offline state for experts; only the Eric drawable
     * differs.
     */
    private fun initImageDisabled() {
        if (mModel.mTeamID == null || mModel.mTeamID != -1) { //EXPERT
            mVideoBackground.visibility = View.GONE
            mVideoBackgroundExperts.visibility = View.VISIBLE
            ImageUtility.loadWithFallback(
                SingletonContext.getApplicationContext(), mModel.getTeamObject()?.settings?.avatarOffImageUrl,
                mVideoBackgroundExperts, R.drawable.upline_spash_image
            )
        } else { //ERIC
            mVideoBackground.visibility = View.VISIBLE
            mVideoBackgroundExperts.visibility = View.GONE
            mVideoBackground.setImageResource(R.drawable.disabled_eric_background)
        }
    }

    /**
     * When muted, shows the enable-video icon; otherwise it shows the disable-video icon.
     */
    fun updateMuteButton(isEricMuted: Boolean) {
        if (isEricMuted) {
            videoImageState.setImageResource(R.drawable.enable_video)
        } else {
            videoImageState.setImageResource(R.drawable.disable_video)
        }
    }

    /**
     * The badge is hidden once the notification message is read and shown while it is unread.
     */
    fun setNewEricMessageState(model: EricAIModel) {
        if (model.isEricNotificationMessageRead) {
            mNewMessageState.visibility = View.GONE
            Timber.d("ERIC W NEW MESSAGE - CHAT 3 false")
        } else {
            Timber.d("ERIC W NEW MESSAGE - CHAT 3 true")
            mNewMessageState.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the volume to half once the player is ready, if a player exists.
     */
    override fun onExoReady() {
        if (::mVideoPlayer.isInitialized) {
            val player = mVideoPlayer.playerView.player
            if (player != null) {
                player.volume = 0.5f
            }
        }
    }

    /**
     * When the video ends, the remote renderer returns and the model is told no player state needs
     * saving.
     */
    override fun onExoEnded() {
        setVideoViewVisibility(false, false)
        mModel.setNeedSavePlayerState(false)
    }

    /**
     * When playback starts, the preload background is removed and the model is told to save the
     * player state.
     */
    override fun onExoPlayerStart() {
        setVideoViewVisibility(true, false)
        mModel.setNeedSavePlayerState(true)
    }

    /**
     * Loads the model's notification video with no extra headers and turns play-when-ready off, so
     * nothing plays until playVideo, updateVideoPlayerState or startPlayFromPosition starts it.
     */
    private fun initPlayer() {
        if (::mVideoPlayer.isInitialized) {
            mVideoPlayer.setAndExoPlayerListener(this)
            mVideoPlayer.getPlayerView().setUseArtwork(true)
            val video = mModel.ericNotificationVideo
            mVideoPlayer.setSource(video, HashMap<String, String>())
            mVideoPlayer.setPlayWhenReady(false)
        }
    }

    fun playVideo() {
        if (mVideoPlayer.playerView.player != null) {
            mVideoPlayer.playerView.player?.play()
        }
    }

    /**
     * Reflects only whether the player container is visible, not whether a player exists or is
     * playing.
     */
    fun isPlayerConnected(): Boolean {
        return mVideoPlayerContainer.visibility == View.VISIBLE
    }

    /**
     * isStop wins over isPlay: it pauses and rewinds to 0. Otherwise isPlay chooses between play
     * and pause.
     */
    fun updateVideoPlayerState(isPlay: Boolean, isStop: Boolean) {
        if (::mVideoPlayer.isInitialized) {
            if (isStop) {
                mVideoPlayer.playerView.player?.pause()
                mVideoPlayer.playerView.player?.seekTo(0L)
            } else {
                if (isPlay) {
                    mVideoPlayer.playerView.player?.play()
                } else {
                    mVideoPlayer.playerView.player?.pause()
                }
            }
        }
    }

    /**
     * Returns 0 before binding and null when the player view has no player.
     */
    fun getVideoPlayPosition(): Long? {
        if (::mVideoPlayer.isInitialized) {
            return mVideoPlayer.getPlayerView().player?.currentPosition
        }
        return 0L
    }

    /**
     * Always shows the player once it is bound, but only resumes when the model holds a saved
     * position above 0. It plays, seeks there, then resets the saved position to 0, so each saved
     * position is used once.
     */
    fun startPlayFromPosition() {
        if (::mVideoPlayer.isInitialized) {
            setVideoViewVisibility(true, false)
            val playPosition = mModel.getVideoPlayPosition()
            if (playPosition > 0L) {
                mVideoPlayer.getPlayerView().player?.play()
                mVideoPlayer.getPlayerView().player?.seekTo(playPosition)
                mModel.saveVideoPlayPosition(0L)
            }
        }
    }

    /**
     * The player container and the remote renderer are never visible together. isInitial adds the
     * preload background over the player; hiding the player also hides that background.
     */
    fun setVideoViewVisibility(isVisible: Boolean, isInitial: Boolean) {
        if (::mVideoPlayer.isInitialized && ::mRemoteView.isInitialized) {
            if (isVisible) {
                mRemoteView.visibility = View.GONE
                mVideoPlayerContainer.visibility = View.VISIBLE
                if (isInitial) {
                    mVideoPlayerPreloadBackground.visibility = View.VISIBLE
                } else {
                    mVideoPlayerPreloadBackground.visibility = View.GONE
                }
            } else {
                mRemoteView.visibility = View.VISIBLE
                mVideoPlayerContainer.visibility = View.GONE
                mVideoPlayerPreloadBackground.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing unless the player container is showing. It pauses a playing video and restores
     * the remote renderer, like setVideoViewVisibility(false, false), but it leaves the model's
     * saved player state unchanged.
     */
    fun stopPlayer() {
        if (::mVideoPlayer.isInitialized) {
            if (mVideoPlayerContainer.visibility != View.GONE) {
                if (mVideoPlayer.playerView.player?.isPlaying == true) {
                    mVideoPlayer.getPlayerView().player?.pause()
                }
                mRemoteView.visibility = View.VISIBLE
                mVideoPlayerContainer.visibility = View.GONE
                mVideoPlayerPreloadBackground.visibility = View.GONE
            }
        }
    }

}
