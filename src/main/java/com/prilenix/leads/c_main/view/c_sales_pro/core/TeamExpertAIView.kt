/*
 * Drives the AI chat screen: it inflates one layout, binds its widgets, and runs a reversed, paged
 * message list with a skeleton placeholder, a send button, a status image over a
 * SurfaceViewRenderer, and a notification video player that takes the place of that renderer. The
 * owner must call attachView before initView, because initView uses the bound fields without
 * checking them, while most later methods skip their work until binding has happened. Clicks go
 * out as view ids through onClicks(), and list data comes in through initList, updateList and
 * clearList. The player's own callbacks swap between the renderer and the player and tell the
 * shared model whether the playback state should be saved.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.content.res.ColorStateList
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
import com.prilenix.leads.c_main.view.c_sales_pro.list.TeamExpertAIMessagesAdapter
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.TeamExpertAIFragment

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
 * The fragment is used only for its context; mModel is shared by both adapters and is read and
 * written by the player methods.
 */
class TeamExpertAIView(context: TeamExpertAIFragment, val mModel: TeamExpertAIModel) : BaseParamsView(), BaseView, AndExoPlayerListener {

    @BindView(R.id.cl_chatContainer) lateinit var mChatContainer: ConstraintLayout
    @BindView(R.id.recycler_view) lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.recycler_view_content_skeleton) lateinit var mRecyclerViewSkeleton: RecyclerView
    @BindView(R.id.rl_videoLoaderContainer) lateinit var mVideoPlayerPreloadBackground: RelativeLayout
    @BindView(R.id.iv_videoBackground) lateinit var mVideoBackground: ImageView
    @BindView(R.id.rl_newMessageContainer) lateinit var mNewMessageState: RelativeLayout
    @BindView(R.id.epv_player) lateinit var mVideoPlayer: AndExoPlayerView
    @BindView(R.id.pb_loaderVideoEric) lateinit var mVideoLoader: ProgressBar
    @BindView(R.id.fl_videoViewContainer) lateinit var mVideoPlayerContainer: FrameLayout
    @BindView(R.id.tv_textMessage) lateinit var mTextMessage: TextView
    @BindView(R.id.iv_send_action) lateinit var mSendAction: AppCompatImageView
    @BindView(R.id.pb_aiLoader) lateinit var mSendLoader: ProgressBar
    @BindView(R.id.tv_title_text) lateinit var mTitle: TextView
    @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView
    @BindView(R.id.svr_remoteViewContainer) lateinit var mRemoteView: SurfaceViewRenderer
    @BindView(R.id.iv_videoState) lateinit var videoImageState: ImageView

    /**
     * Emits the id of each clicked view; subscribers only get clicks made after they subscribe,
     * and they tell the buttons apart by id.
     */
    private val mClicks: PublishSubject<Int> = PublishSubject.create()
    private val mView: View
    /**
     * Holds the real chat; the second adapter on the same model only fills the skeleton list.
     */
    private val mAiChatAdapter = TeamExpertAIMessagesAdapter(mModel)
    private lateinit var mSkeleton: Skeleton

    private val mLinearLayoutManager = LinearLayoutManager(context.context)
    private val mAiChatAdapterSkeleton = TeamExpertAIMessagesAdapter(mModel)
    private val mLinearLayoutManagerSkeleton = LinearLayoutManager(context.context)
    private var mUnbinder: Unbinder? = null


    fun onClicks(): Observable<Int> = mClicks


    fun view(): View = mView

    /**
     * With reverseLayout set, adapter position 0 is drawn at the bottom, which is why
     * scrollToBottom targets position 0; with a null root, LayoutInflater ignores the attachToRoot
     * flag, so the inflated view is simply returned.
     */
    init {
        mLinearLayoutManager.reverseLayout = true
        mLinearLayoutManager.stackFromEnd = false
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_eric_ai_design, null, true)
    }

    /**
     * Must run after attachView, since it uses the lateinit widgets directly; it also assigns
     * mSkeleton, which showSkeleton and hideSkeleton check for.
     */
    fun initView(listener: OnLoadMoreListener, model: TeamExpertAIModel) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.background, null, null)
        }

        // Loading images to view
        ImageUtility.loadImageWithTint(model.activity, mHome,
                model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))

        // The adapter and layout manager are set before the load-more listener, which is given the
        // same recycler and manager to watch scrolling.
        mRecyclerView.adapter = mAiChatAdapter
        mRecyclerView.layoutManager = mLinearLayoutManager

        // Lister on list scroll for loading new data chunks
        mAiChatAdapter.setTeamExpertAIReversLoadMoreScrollLastViewListener(listener, mRecyclerView, mLinearLayoutManager)

        // Disabling nested scrolling keeps scroll events within this list, where the load-more
        // listener watches them.
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)

        mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)

        mRecyclerViewSkeleton.layoutManager = mLinearLayoutManagerSkeleton
        mRecyclerViewSkeleton.setHasFixedSize(true)
        mRecyclerViewSkeleton.adapter = mAiChatAdapterSkeleton
        // Masks the skeleton list with one placeholder row; the real list stays hidden until
        // hideSkeleton is called.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(R.layout.ai_chat_list_skeleton, 1)
        showSkeleton()

        // Set colorized progressbar
        setPrimaryProgressColor(mSendLoader, SingletonContext.getColor(R.color.colorNowSiteStatic))
        setPrimaryProgressColor(mVideoLoader, SingletonContext.getColor(R.color.colorNowSiteStatic))

        // Set dimensions
        var remoteViewLpParams = ViewGroup.LayoutParams(SingletonContext.getScreenSize().x, SingletonContext.getScreenSize().x)
        // A square renderer whose side is the screen width, for example 1080 by 1080 pixels.
        mRemoteView.layoutParams = remoteViewLpParams

        // set player height (16:9)
        val height = (SingletonContext.getScreenSize().x / 16) * 9 * 1.8
        // Height uses integer division before scaling: on a 1080-pixel-wide screen, 1080 / 16 =
        // 67, 67 * 9 = 603, 603 * 1.8 = 1085.4, which becomes 1085, while width = 1944; the player
        // is wider than the screen and centered horizontally.
        val width = SingletonContext.getScreenSize().x * 1.8

        var playerLpParams = FrameLayout.LayoutParams(width.toInt(), height.toInt())
        playerLpParams.gravity = Gravity.CENTER_HORIZONTAL
        mVideoPlayer.layoutParams = playerLpParams

        setNewEricMessageState(model)

        // The video player with its preload background is shown only for a notification thread
        // carrying a new message; every other case shows the renderer.
        if (model.isEricNotificationThread()) {
            if (model.isNewMessageFromEricNotification()){
                setVideoViewVisibility(true, true)
            } else {
                setVideoViewVisibility(false, false)
            }
        } else {
            setVideoViewVisibility(false, false)
        }

        // Runs after visibility is set; the source is loaded without autoplay, so nothing plays
        // until playVideo, updateVideoPlayerState or startPlayFromPosition starts it.
        initPlayer()
    }

    /**
     * The non-null assertion throws if a null bar is passed.
     */
    private fun setPrimaryProgressColor(progressBar: ProgressBar?, colorInstance: Int) {
        progressBar!!.indeterminateTintList = ColorStateList.valueOf(colorInstance)
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // The Unbinder is kept so that detachView can release the bindings.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // Skips unbinding if attachView never ran.
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    /**
     * Swaps the send icon for the loader; it does nothing before binding.
     */
    override fun showProgress() {
        if (this::mSendAction.isInitialized && this::mSendLoader.isInitialized) {
            mSendAction.visibility = View.GONE
            mSendLoader.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        if (this::mSendAction.isInitialized && this::mSendLoader.isInitialized) {
            mSendAction.visibility = View.VISIBLE
            mSendLoader.visibility = View.GONE
        }
    }

    /**
     * Enables the send button only when the text is non-empty: an empty field gives disabled, not
     * clickable, not activated and the disabled tint.
     */
    fun sendEnabled() {
        if (this::mTextMessage.isInitialized && this::mSendAction.isInitialized) {

            val isButtonReady = !RawTextUtils.isEmpty(mTextMessage.text)

            mSendAction.isEnabled = isButtonReady
            mSendAction.isClickable = isButtonReady
            mSendAction.isActivated = isButtonReady

            if (isButtonReady) {
                mSendAction.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint))
            } else {
                mSendAction.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
            }
        }
    }

    /**
     * Does nothing until initView has created the skeleton; otherwise it shows the mask, hides the
     * real list and reveals the skeleton list.
     */
    fun showSkeleton() {
        if (this::mSkeleton.isInitialized) {
            mSkeleton.showSkeleton()

            if (this::mRecyclerView.isInitialized) {
                mRecyclerView.visibility = View.GONE

                if (this::mRecyclerViewSkeleton.isInitialized) {
                    mRecyclerViewSkeleton.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * Undoes showSkeleton in reverse, showing the real list again.
     */
    fun hideSkeleton() {
        if (this::mSkeleton.isInitialized) {
            mSkeleton.showOriginal()

            if (this::mRecyclerView.isInitialized) {
                mRecyclerView.visibility = View.VISIBLE

                if (this::mRecyclerViewSkeleton.isInitialized) {
                    mRecyclerViewSkeleton.visibility = View.GONE
                }
            }

        }
    }

    @OnClick(R.id.iv_send_action,
            R.id.iv_videoBackground,
            R.id.pb_loaderVideoEric,
            R.id.fl_videoViewContainer,
            R.id.iv_home,
            R.id.tv_title_text)
    /**
     * One handler serves all six ids listed above; each click is sent on as its view id.
     */
    override fun onClick(view: View) {
        mClicks.onNext(view.id)
    }

    /**
     * An empty page does not call setData, so the items already shown stay as they are, and
     * stopUpdate is called instead.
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
     * Position 0 is the bottom end because the layout is reversed.
     */
    fun scrollToBottom() {
        if (this::mRecyclerView.isInitialized) {
            mRecyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * Has no binding check, so it must only run after attachView; it refreshes the send button's
     * state to match the new text.
     */
    fun updateMessage(message: String) {
        mTextMessage.text = message
        sendEnabled()
    }

    /**
     * Each status setter posts to the UI thread through the model's activity and does nothing if
     * that activity is null; only mVideoBackground is checked before use. Offline is the only
     * state that hides the mute icon.
     */
    fun setEricStateOffline(model: TeamExpertAIModel) {
        model.activity?.runOnUiThread(Runnable {
            if (this::mVideoBackground.isInitialized) {
                mVideoBackground.setImageResource(R.drawable.offline_eric_background)
                mVideoBackground.setBackgroundColor(SingletonContext.getColor(R.color.eric_offline_color))
                mVideoBackground.alpha = 1.0f
                videoImageState.visibility = View.GONE
                timber.log.Timber.d("EricState: setEricStateOffline")
            }
        })
    }

    fun setEricStateLoad(model: TeamExpertAIModel) {
        model.activity?.runOnUiThread(Runnable {
            if (this::mVideoBackground.isInitialized) {
                mVideoBackground.setImageResource(R.drawable.load_eric_background)
                mVideoBackground.setBackgroundColor(SingletonContext.getColor(R.color.eric_connected_color))
                mVideoBackground.alpha = 1.0f
                videoImageState.visibility = View.VISIBLE
                timber.log.Timber.d("EricState: setEricStateLoad")
            }
        })
    }

    /**
     * Animates the status image out over the given duration, which is truncated to Int.
     */
    fun setEricStateConnectedFade(model: TeamExpertAIModel, sectionAnimationDuration: Long) {
        model.activity?.runOnUiThread(Runnable {
            if (this::mVideoBackground.isInitialized) {
                ViewAnimatorCreator.animateFadeOut(mVideoBackground, sectionAnimationDuration.toInt())
            }
        })
    }

    /**
     * Clears the background and sets alpha to 0, so the image stays in the layout but cannot be
     * seen.
     */
    fun setEricStateConnected(model: TeamExpertAIModel) {
        model.activity?.runOnUiThread(Runnable {
            if (this::mVideoBackground.isInitialized) {
                mVideoBackground.background = null
                mVideoBackground.alpha = 0.0f
                videoImageState.visibility = View.VISIBLE
                timber.log.Timber.d("EricState: setEricStateConnected")
            }
        })
    }

    fun setEricStateDisconnected(model: TeamExpertAIModel) {
        model.activity?.runOnUiThread(Runnable {
            if (this::mVideoBackground.isInitialized) {
                mVideoBackground.setImageResource(R.drawable.disabled_eric_background)
                mVideoBackground.setBackgroundColor(SingletonContext.getColor(R.color.eric_disconnected_color))
                mVideoBackground.alpha = 1.0f
                videoImageState.visibility = View.VISIBLE
                timber.log.Timber.d("EricState: setEricStateDisconnected")
            }
        })
    }

    /**
     * A muted state shows the enable-video icon and an unmuted state the disable-video icon.
     */
    fun updateMuteButton(isEricMuted: Boolean) {
        if (isEricMuted) {
            videoImageState.setImageResource(R.drawable.enable_video)
        } else {
            videoImageState.setImageResource(R.drawable.disable_video)
        }
    }

    /**
     * The new-message banner is visible exactly when the model reports the notification message as
     * unread.
     */
    fun setNewEricMessageState(model: TeamExpertAIModel) {
        if (model.isEricNotificationMessageRead) {
            mNewMessageState.visibility = View.GONE
            Timber.d("ERIC W NEW MESSAGE - CHAT 3 false")
        } else {
            Timber.d("ERIC W NEW MESSAGE - CHAT 3 true")
            mNewMessageState.visibility = View.VISIBLE
        }
    }

    /**
     * Sets playback volume to half once the player reports it is ready, provided a player exists.
     */
    override fun onExoReady() {
        if (this::mVideoPlayer.isInitialized) {
            if (mVideoPlayer.getPlayerView().getPlayer() != null) {
                mVideoPlayer.getPlayerView().getPlayer()!!.setVolume(0.5f)
            }
        }
    }

    /**
     * On playback end the renderer is shown again, and the model is told there is no player state
     * to keep.
     */
    override fun onExoEnded() {
        setVideoViewVisibility(false, false)
        mModel.setNeedSavePlayerState(false)
    }

    /**
     * On start the player is shown without the preload background, and the model is told to keep
     * its state.
     */
    override fun onExoPlayerStart() {
        setVideoViewVisibility(true, false)
        mModel.setNeedSavePlayerState(true)
    }

    private fun initPlayer() {
        if (this::mVideoPlayer.isInitialized) {
            mVideoPlayer.setAndExoPlayerListener(this)
            mVideoPlayer.getPlayerView().setUseArtwork(true)
            // The source comes from the model, with an empty header map.
            mVideoPlayer.setSource(mModel.getEricNotificationVideo(), HashMap<String, String>())
            mVideoPlayer.setPlayWhenReady(false)
        }
    }

    /**
     * Has no binding check, unlike the other player methods.
     */
    fun playVideo() {
        if (mVideoPlayer.getPlayerView().getPlayer() != null) {
            mVideoPlayer.getPlayerView().getPlayer()!!.play()
        }
    }

    /**
     * True exactly when the video container is visible, not when something is playing.
     */
    val isPlayerConnected: Boolean
        get() = mVideoPlayerContainer.getVisibility() == View.VISIBLE

    /**
     * isStop takes priority: it pauses and rewinds to 0 whatever isPlay says; otherwise isPlay
     * chooses between play and pause. Each step is skipped if no player exists.
     */
    fun updateVideoPlayerState(isPlay: Boolean, isStop: Boolean) {
        if (this::mVideoPlayer.isInitialized) {

            if (isStop) {
                if (mVideoPlayer.getPlayerView().getPlayer() != null) {
                    mVideoPlayer.getPlayerView().getPlayer()!!.pause()
                }
                if (mVideoPlayer.getPlayerView().getPlayer() != null) {
                    mVideoPlayer.getPlayerView().getPlayer()!!.seekTo(0)
                }
            } else {
                if (isPlay) {
                    if (mVideoPlayer.getPlayerView().getPlayer() != null) {
                        mVideoPlayer.getPlayerView().getPlayer()!!.play()
                    }
                } else {
                    if (mVideoPlayer.getPlayerView().getPlayer() != null) {
                        mVideoPlayer.getPlayerView().getPlayer()!!.pause()
                    }
                }
            }
        }
    }

    /**
     * Gives three results: 0L before binding, null when bound but no player exists, and the
     * current position otherwise.
     */
    fun getVideoPlayPosition(): Long? {
        if (this::mVideoPlayer.isInitialized) {
            if (mVideoPlayer.getPlayerView().getPlayer() != null) {
                return mVideoPlayer.getPlayerView().getPlayer()!!.getCurrentPosition()
            } else {
                return null
            }
        } else {
            return 0L
        }
    }

    /**
     * Always shows the player without the preload background, but resumes only if the model saved
     * a position above 0. For example, a saved position of 12000 leads to play, then seek to
     * 12000, then the saved value is reset to 0, so a second call does not seek again.
     */
    fun startPlayFromPosition() {
        if (this::mVideoPlayer.isInitialized) {
            setVideoViewVisibility(true, false)
            if (mModel.getVideoPlayPosition() > 0) {
                if (mVideoPlayer.getPlayerView().getPlayer() != null) {
                    mVideoPlayer.getPlayerView().getPlayer()!!.play()
                }
                if (mVideoPlayer.getPlayerView().getPlayer() != null) {
                    mVideoPlayer.getPlayerView().getPlayer()!!.seekTo(mModel.getVideoPlayPosition())
                }
                mModel.saveVideoPlayPosition(0)
            }
        }
    }

    /**
     * Does nothing until both the player and the renderer are bound. It keeps the renderer and the
     * video container mutually exclusive, and isInitial only matters when the video is being
     * shown.
     */
    fun setVideoViewVisibility(isVisible: Boolean, isInitial: Boolean) {
        if (this::mVideoPlayer.isInitialized) {
            if (this::mRemoteView.isInitialized) {
                if (isVisible) {
                    mRemoteView.setVisibility(View.GONE)
                    mVideoPlayerContainer.setVisibility(View.VISIBLE)

                    if (isInitial) {
                        mVideoPlayerPreloadBackground.setVisibility(View.VISIBLE)
                    } else {
                        mVideoPlayerPreloadBackground.setVisibility(View.GONE)
                    }

                } else {
                    mRemoteView.setVisibility(View.VISIBLE)
                    mVideoPlayerContainer.setVisibility(View.GONE)
                    mVideoPlayerPreloadBackground.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Acts only while the video container is not GONE. It pauses a playing player without
     * rewinding, unlike updateVideoPlayerState with isStop, then switches back to the renderer.
     */
    fun stopPlayer() {
        if (this::mVideoPlayer.isInitialized) {
            if (mVideoPlayerContainer.getVisibility() != View.GONE) {

                if (mVideoPlayer.getPlayerView().getPlayer() != null && mVideoPlayer.getPlayerView().getPlayer()!!.isPlaying) {
                    if (mVideoPlayer.getPlayerView().getPlayer() != null) {
                        mVideoPlayer.getPlayerView().getPlayer()!!.pause()
                    }
                }

                mRemoteView.setVisibility(View.VISIBLE)
                mVideoPlayerContainer.setVisibility(View.GONE)
                mVideoPlayerPreloadBackground.setVisibility(View.GONE)
            }
        }
    }
}
