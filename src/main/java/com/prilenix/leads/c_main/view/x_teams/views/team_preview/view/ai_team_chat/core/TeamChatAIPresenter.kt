/*
 * Runs the team AI chat screen: it loads the team, the avatar profile, bots, threads and messages
 * from the model, sends typed text either into a bot thread or as a reply to a leader
 * announcement, and drives a live video avatar over WebRTC. Each model call is an Rx stream
 * subscribed on io, observed on the Android thread and added to mDisposable, and its result is
 * written into the model and pushed to the view. The video path runs checkWebRTCPermission, then
 * onPermissionsResult, startWebRTC and initPeerConnection, then setupHeyGen, which gets a session
 * whose SDP offer becomes the remote description; createAnswer then leads to onCreateSuccess,
 * which posts the answer and one ICE candidate. The flags isEricMuted, isEricDisconnected,
 * isNeedStreamStart, isNeedIceStart and mSessionWebRTCCreated gate these steps, and disconnectEric
 * resets them so the next connect repeats the whole handshake.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.ai.WorreMessageEvent
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.EricAIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.AiTeamLeaderAnnouncementsStateResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.AiTeamLeaderThreadResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.NewLeaderMessageResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamThreadResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.SessionWebRTC
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.StatusHeyGenResponse
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamChatAIModel
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamChatAIView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.TeamPreviewActivity
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.list.TeamChatThreadActionModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.list.TeamChatThreadsAdapter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.list.TeamLeaderChatThreadActionModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.list.TeamLeaderChatThreadsAdapter

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.net.SocketTimeoutException
import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import kom.raw.timepicker_kt.utilities.dpToPx

import org.greenrobot.eventbus.EventBus
import org.webrtc.Camera1Enumerator
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack
import org.webrtc.voiceengine.WebRtcAudioUtils

import retrofit2.Response

import timber.log.Timber

/**
 * The presenter is also its own PeerConnection.Observer and SdpObserver, so peer-connection events
 * and the results of setRemoteDescription, createAnswer and setLocalDescription all come back to
 * this instance; onLoadMore receives paging requests from the list.
 */
class TeamChatAIPresenter constructor(
    internal val mView: TeamChatAIView,
    val mModel: TeamChatAIModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel),
    OnLoadMoreListener, PeerConnection.Observer, SdpObserver {

    /**
     * Only the 5-second timer in init sets this to true. Until then the video-state button toggles
     * the stream only when the screen was opened from a new-message notification.
     */
    private var isVideoStateButtonAvailable: Boolean = false

    /**
     * True once the user has turned the avatar off. While it is true, sendTextToEric and
     * sendTextToAvatar speak nothing, and updateVideoStream flips it to decide between connecting
     * and disconnecting.
     */
    private var isEricMuted: Boolean = false
    /**
     * Starts true and becomes false only when ICE reports CONNECTED; DISCONNECTED and
     * disconnectEric set it back. While it is true, a speaking request first asks for a session
     * again through backToHeyGen instead of sending a task.
     */
    private var isEricDisconnected: Boolean = true

    /**
     * Each bottom sheet builds a new adapter every time it opens and assigns it here, so these
     * hold the adapter of the sheet opened last.
     */
    private lateinit var mEricThreadsAdapter: TeamChatThreadsAdapter
    private lateinit var mLeaderThreadsAdapter: TeamLeaderChatThreadsAdapter

    /**
     * Holds the thread returned when a reply is sent to a leader. Later in the same chain it is
     * passed to modLeaderThread to choose the current thread.
     */
    private var mLeaderCurrentThread: AiTeamLeaderThreadResponseElement? = null
    /**
     * The announcement chosen in the leader sheet or set by getLeaderNotificationMessages. Its id
     * is marked UserViewed after a reply and compared in postLeaderMessageAction; when it is null,
     * -1 is used as the id.
     */
    private var mLeaderCurrentSelectedMessage: NewLeaderMessageResponseItem? = null

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The team id and both notification flags are restored only when the bundle carries
        // TEAM_ID. The flags use getBoolean, so a missing key reads as false.
        if (savedInstanceState != null && savedInstanceState.containsKey(TeamPreviewPagerScope.TEAM_ID)) {
            mModel.setTeamID(savedInstanceState.getInt(TeamPreviewPagerScope.TEAM_ID))
            mModel.setIsLeaderChatAnnouncementNotification(savedInstanceState.getBoolean(TeamPreviewPagerScope.NEED_TO_SHOW_ANNOUNCEMENT_LEADER_CHAT))
            mModel.setIsLeaderChatExpertNotification(savedInstanceState.getBoolean(TeamPreviewPagerScope.NEED_TO_SHOW_EXPERT_CHAT))
            // Clearing the bundle means a later pass through init with the same Bundle instance
            // finds no TEAM_ID and does not apply the old flags again.
            savedInstanceState.clear()
        } else mModel.onBackPressedActivity()
        mView.initView(this, mModel)
        // Emits once after DURATION_5000 ms and opens the video-state button to every launch. The
        // delay has no scheduler of its own, so it runs on RxJava's computation scheduler, and the
        // flag is written from that thread.
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .delay(AppScope.DURATION_5000, TimeUnit.MILLISECONDS)
                .subscribe {
                    isVideoStateButtonAvailable = true
                }
        )
        // Clicks are subscribed first. Loading then starts, and the video loader is hidden after
        // its fixed two-second timer.
        respondToClick()
        getMessages()
        hideVideoLoaderWithDelay()
        // The statistics label depends on whether the screen was opened from a new-message
        // notification.
        if (mModel.isNewMessageFromEricNotification())
            mModel.addStatisticList("New Eric\u2019sAI Message window")
        else mModel.addStatisticList("EricAI")
    }

    internal fun initAnnouncementsThreads() {
        // The leader sheet opens when either flag is set. For example, expert=true with
        // announcement=false still opens it.
        val needSelectThreadView = mModel.isLeaderChatExpertNotification()
                || mModel.isLeaderChatAnnouncementNotification()

        if (needSelectThreadView) selectAnnouncementThreads()
    }

    @SuppressLint("CheckResult")
    override fun onDestroy() {
        // The renderer is released at once. Disposing the peer connection and calling
        // super.onDestroy wait for getHeyGenStop's completion, which runs on success, on error,
        // and at once when there is no session.
        mView.mRemoteView.release()
        getHeyGenStop {
            peerConnection?.dispose()
            super.onDestroy()
        }
    }

    private fun respondToClick() {
        // All tracked view clicks arrive as one stream of ids throttled to the first per
        // DURATION_1000 ms, so a quick double tap on any control counts once. The ids go through
        // independent if checks in order.
        mDisposable.add(
            mView.onClicks()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { id ->

                        if (id == R.id.iv_send_action) {
                            // Blank text is ignored. Non-blank text becomes a leader reply while
                            // announcement mode is on, and a bot-thread message otherwise.
                            val text = mView.mTextMessage.text.toString()
                            if (!RawTextUtils.isEmpty(text)) {
                                if (mModel.isLeaderChatAnnouncementNotification()) {
                                    sendMessageToLeader(text)
                                } else {
                                    sendMessage(text)
                                }
                            }
                        }
                        if (id == R.id.iv_home) {
                            mModel.onBackPressedActivity()
                        }
                        if (id == R.id.v_clickable) {
                            mModel.isEricNotificationThread()
                            selectMessage()
                        }
                        // The threads list opens only after getThreads has finished, whether it
                        // succeeded or failed, because both paths set isThreadsAvailable.
                        if (id == R.id.tv_title_action_threads && isThreadsAvailable) {
                            selectThreads()
                            mModel.addStatisticList("Team Chat/History List")
                        }
                        if (id == R.id.tv_title_action_new_thread) {
                            // Starting a new thread hides the video, clears every notification
                            // flag and sets the current thread to null. initNewThread(true)
                            // empties the cached messages and the list before the next send.
                            mView.updateVideoPlayerState(false, true)
                            mView.setVideoViewVisibility(false, false)
                            mModel.setIsEricNotificationThread(false)
                            initNewThread(true)
                            mModel.setCurrentThread(null)
                            mModel.setIsLeaderChatAnnouncementNotification(false)
                            mModel.setIsLeaderChatExpertNotification(false)
                            mView.updateLeaderMessageVisibility(mModel)
                            mModel.addStatisticList("Team Chat/New")
                        }

                        if (id == R.id.iv_videoState) {
                            // Before the 5-second gate opens, only a notification launch can
                            // toggle the stream. Afterwards every launch can.
                            if (mModel.isNewMessageFromEricNotification()) updateVideoStream()
                            else if (isVideoStateButtonAvailable) updateVideoStream()
                        }
                        // Both play controls hand the leader message currently shown to the avatar
                        // to speak, which respects the mute and reconnect rules in
                        // sendTextToAvatar.
                        if (id == R.id.iv_leaderPlayMessageAction ||
                            id == R.id.tv_playAction
                        ) {
                            val leaderMessage = mView.getLeaderMessage()
                            sendTextToAvatar(leaderMessage)
                        }
                        // Tapping the announcement counter opens the same leader sheet that
                        // initAnnouncementsThreads opens.
                        if (id == R.id.llc_titleLeaderMessagesCountContainer) {
                            selectAnnouncementThreads()
                        }
                    },
                    { throwable ->
                        doError(throwable)
                    }
                )
        )
    }

    //////////////////////////////////////////////////////////////
    /////////////////         HEY GEN                    /////////
    ////////////////////////////////////////////////////////////

    private var mSessionWebRTC: SessionWebRTC? = null
    /**
     * Set true when realtimeNew returns a body or when ICE reaches CONNECTED, and set false on
     * failure, disconnect or DISCONNECTED. While it is true, getHeyGenNew reuses mSessionWebRTC
     * without another network call.
     */
    private var mSessionWebRTCCreated: Boolean = false

    /**
     * Null before initPeerConnection and after disconnectEric. Every use goes through ?. except in
     * onAddStream, which the connection itself triggers.
     */
    private var peerConnection: PeerConnection? = null
    /**
     * Assigned only by startWebRTC when a camera device exists. Callers check
     * ::mEglBase.isInitialized before they build a peer connection.
     */
    private lateinit var mEglBase: EglBase

    /**
     * Holds the most recent ICE candidate reported by the connection. Only this one candidate is
     * posted to the service.
     */
    private var mIceCandidate: IceCandidate? = null
    /**
     * The retry budget for ICE posts that get a non-2xx reply. iceCounter is shared across retries
     * and reset only in disconnectEric, so after ten retries the next failure ends the attempt.
     */
    private val MAX_ICE_COUNTER = 10
    private var iceCounter: Int = 0

    /**
     * Lets onCreateSuccess call realtimeStart only once per session. disconnectEric resets it, and
     * so does the send button in selectMessage while the avatar is disconnected.
     */
    private var isNeedStreamStart: Boolean = true

    private fun checkWebRTCPermission() {
        // On API 33 and later the activity is asked for MODIFY_AUDIO_SETTINGS; below that the
        // permission step is skipped and onPermissionsResult runs at once. The model's activity
        // must be a TeamPreviewActivity and its permitionListener a PermissionListener, or the
        // casts throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (mModel.activity as TeamPreviewActivity).requestPermission(
                mModel.permitionListener as PermissionListener,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            )
        } else onPermissionsResult()
    }

    fun onPermissionsResult() {
        // startWebRTC runs first because it may set mEglBase. When the avatar is muted or no EGL
        // context was made, only the disconnected look is shown. Otherwise the peer connection is
        // built before setupHeyGen, because setRemoteDescription does nothing without it.
        startWebRTC()
        if (isEricMuted || !::mEglBase.isInitialized) setEricStateDisconnected()
        else {
            setEricStateLoad()
            initPeerConnection(mEglBase)
            setupHeyGen()
        }
    }

    fun showPermissionError() {
        // Public entry for a refused permission; it shows the generic check-permissions error
        // through doError.
        doError(SingletonContext.getString(R.string.check_permissions))
    }

    private fun setupHeyGen() {
        // On success the session's SDP offer is applied as the remote description, with an empty
        // string when the SDP text is null. Failures are reported inside getHeyGenNew.
        getHeyGenNew { isSuccess ->
            if (isSuccess) {
                mSessionWebRTC?.sdp?.let {
                    setRemoteDescription(it.sdp ?: "")
                }
            }
        }
    }

    private fun backToHeyGen() {
        // Runs the same session request and remote-description step as setupHeyGen. sendTextToEric
        // and sendTextToAvatar call it when the avatar is disconnected, and the text set just
        // before stays in the model.
        getHeyGenNew { isSuccess ->
            if (isSuccess) {
                mSessionWebRTC?.sdp?.let {
                    setRemoteDescription(it.sdp ?: "")
                }
            }
        }
    }

    private fun setEricStateLoad() {
        // The loading look is shown only while disconnected; a live connection keeps the connected
        // look.
        if (isEricDisconnected) mView.setEricStateLoad(mModel)
        else mView.setEricStateConnected(mModel)
    }

    private fun setEricStateConnected() {
        // Two-step transition on the Android thread. For example, with CONNECTED at t=0, the fade
        // of DURATION_500 starts at 1000 ms and the final connected state is set at 1500 ms.
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS, mRxSchedulers.androidThread())
                .subscribe {
                    mView.setEricStateConnectedFade(mModel, AppScope.DURATION_500)
                    mDisposable.add(
                        Observable.just(true)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS, mRxSchedulers.androidThread())
                            .subscribe {
                                mView.setEricStateConnected(mModel)
                            }
                    )
                }
        )
    }

    private fun setEricStateDisconnected() {
        // Posts to the Android thread because it is also called from onIceConnectionChange, which
        // WebRTC calls off the main thread.
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    mView.setEricStateDisconnected(mModel)
                }
        )
    }

    //////////////////////////////////////////////////////////////
    /////////////////         WEB RTC                   /////////
    ////////////////////////////////////////////////////////////

    private fun initWebRTCnError(message: String) {
        // Every WebRTC setup error is shown through doError with this prefix.
        doError("WebRTC Error: $message")
    }

    private fun startWebRTC() {
        Timber.d("---WebRTC: 1")
        // The enumerator only checks that a camera exists. singleOrNull gives null for zero front
        // cameras and also for more than one, so the error shows only when the device list is
        // empty. On that path mEglBase stays unset and the remote view is not initialized.
        val enumerator = Camera1Enumerator(false)
        val deviceNames = enumerator.deviceNames

        // Trying to find a front facing camera!
        val frontDevice: String? = deviceNames.singleOrNull { enumerator.isFrontFacing(it) }

        if (frontDevice == null && deviceNames.firstOrNull() == null) {
            initWebRTCnError(SingletonContext.getString(R.string.the_device_has_no_camera))
            return
        }
        // The EGL context made here is shared by the remote renderer and by the video codec
        // factories in initPeerConnection.
        mEglBase = EglBase.create()
        mView.mRemoteView.init(mEglBase.eglBaseContext, null)
    }

    private fun initPeerConnection(eglBase: EglBase) {
        // The factory is initialized on every call, so each connectEric builds a new factory and a
        // new connection on the same EGL context.
        val options = PeerConnectionFactory.InitializationOptions.builder(mModel.getContext())
            .createInitializationOptions()
        PeerConnectionFactory.initialize(options)
        val decoderFactory = DefaultVideoDecoderFactory(eglBase.eglBaseContext)
        // The two true flags turn on the Intel VP8 encoder and H.264 High Profile in the default
        // encoder factory.
        val encoderFactory =
            DefaultVideoEncoderFactory(eglBase.eglBaseContext, true, true)

        val peerConnectionFactory = PeerConnectionFactory.builder()
            .setVideoDecoderFactory(decoderFactory)
            .setVideoEncoderFactory(encoderFactory)
            .setOptions(PeerConnectionFactory.Options())
            .createPeerConnectionFactory()

        // Only STUN servers are listed, with no TURN entries, so candidates are host or
        // server-reflexive ones.
        val iceServers = listOf(
            PeerConnection.IceServer.builder("stun:203.0.113.10:3478").createIceServer(),
            PeerConnection.IceServer.builder("stun:stun2.l.google.com:19302").createIceServer(),
            PeerConnection.IceServer.builder("stun:stun.schlund.de").createIceServer(),
            PeerConnection.IceServer.builder("stun:74.125.140.127:19302").createIceServer(),
            PeerConnection.IceServer.builder("stun:[2A00:1450:400C:C08::7F]:19302")
                .createIceServer()
        )

        val rtcConfig = PeerConnection.RTCConfiguration(iceServers).apply {
            // With Unified Plan, remote media shows up as transceivers, which is where onAddStream
            // looks for the video track.
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        }

        // Passing this as the observer routes ICE, track and state events to the overrides below.
        peerConnection =
            peerConnectionFactory.createPeerConnection(rtcConfig, this)
        // Turns on WebRTC's software echo canceller and noise suppressor for audio.
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true)
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true)
    }

    /**
     * Lets only one ICE candidate post happen per session. disconnectEric resets it.
     */
    private var isNeedIceStart: Boolean = true

    override fun onSignalingChange(signalingState: PeerConnection.SignalingState?) {
        Timber.d("---WebRTC: 2")
        // Signaling changes are only logged; nothing in the presenter reads the signaling state.
        Timber.d("PeerConnection.Observer: onSignalingChange")
    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState?) {
        // Only DISCONNECTED and CONNECTED change state; other ICE states such as CHECKING, FAILED
        // or CLOSED are only logged. Both branches keep isEricDisconnected and
        // mSessionWebRTCCreated opposite to each other.
        if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
            Timber.d("---WebRTC: 3")
            Timber.d("onIceConnectionChange: DISCONNECTED")
            isEricDisconnected = true
            mSessionWebRTCCreated = false
            setEricStateDisconnected();
        } else if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
            Timber.d("---WebRTC: 4")
            isEricDisconnected = false
            mSessionWebRTCCreated = true
            setEricStateConnected()
        }
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
        Timber.d("---WebRTC: 5")
        Timber.d("PeerConnection.Observer: onIceConnectionReceivingChange")
    }

    override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState?) {
        Timber.d("---WebRTC: 6")
        Timber.d("PeerConnection.Observer: onIceGatheringChange")
    }

    override fun onIceCandidatesRemoved(iceCandidates: Array<out IceCandidate>?) {
        Timber.d("---WebRTC: 7")
        Timber.d("PeerConnection.Observer: onIceCandidatesRemoved")
    }

    override fun onAddStream(stream: MediaStream?) {
        Timber.d("---WebRTC: 8")
        Timber.d("PeerConnection.Observer: onAddStream")
        // The stream argument is not used. The first VideoTrack among all transceiver receivers is
        // drawn into mRemoteView, and an error shows if there is none.
        val track = peerConnection!!.transceivers
            .map { it.receiver.track() }
            .filterIsInstance<VideoTrack>()
            .firstOrNull()

        if (track == null) {
            initWebRTCnError(SingletonContext.getString(R.string.strange))
            return
        }

        track.addSink(mView.mRemoteView)
    }

    override fun onRemoveStream(stream: MediaStream?) {
        Timber.d("---WebRTC: 9")
        Timber.d("PeerConnection.Observer: onRemoveStream")
    }

    override fun onDataChannel(dataChannel: DataChannel?) {
        Timber.d("---WebRTC: 10")
        Timber.d("PeerConnection.Observer: onDataChannel")
    }

    override fun onRenegotiationNeeded() {
        Timber.d("---WebRTC: 11")
        Timber.d("PeerConnection.Observer: onRenegotiationNeeded")
    }

    override fun onAddTrack(receiver: RtpReceiver?, mediaStreams: Array<out MediaStream>?) {
        Timber.d("---WebRTC: 12")
        Timber.d("PeerConnection.Observer: onAddTrack")
    }

    override fun onIceCandidate(iceCandidate: IceCandidate) {
        Timber.d("---WebRTC: 13")
        // Each new candidate overwrites the last, so the one sent is whatever arrived most
        // recently before getHeyGenStart completed.
        mIceCandidate = iceCandidate
    }

    // HeyGen callback webRTC
    override fun onCreateSuccess(sessionDescription: SessionDescription?) {
        // Gets the answer from createAnswer and sets it as the local description. On the first
        // answer of a session only, it posts the answer SDP through getHeyGenStart. On success it
        // posts one stored ICE candidate, and TeamChatAIPresenterOnCreateSuccessCallback handles
        // that result. If no candidate has arrived by then, no ICE post is made from here.
        Timber.d("---WebRTC: 14")
        peerConnection?.setLocalDescription(this, sessionDescription)
        if (isNeedStreamStart) sessionDescription?.let {
            Timber.d("---WebRTC: 15")
            Timber.d("onCreateSuccess: getHeyGenStart")
            isNeedStreamStart = false
            getHeyGenStart(it.description) { isSuccess ->
                Timber.d("---WebRTC: 16")
                if (isSuccess) {
                    Timber.d("---WebRTC: 17")
                    Timber.d("onSetSuccess: getHeyGenStart")
                    if (isNeedIceStart && mIceCandidate != null) {
                        Timber.d("---WebRTC: 18")
                        isNeedIceStart = false
                        getHeyGenIce(mIceCandidate!!, TeamChatAIPresenterOnCreateSuccessCallback(this))
                    }
                }
            }
        }
    }

    override fun onSetSuccess() {
        // Success of either setRemoteDescription or setLocalDescription lands here and is only
        // logged.
        Timber.d("---WebRTC: 23")
        Timber.d("SdpObserver: onSetSuccess")
    }

    override fun onCreateFailure(error: String?) {
        // SDP creation and set failures are only logged, so the view keeps its loading state.
        Timber.d("---WebRTC: 24")
        Timber.d("SdpObserver: onCreateFailure $error")
    }

    override fun onSetFailure(error: String?) {
        Timber.d("---WebRTC: 25")
        Timber.d("SdpObserver: onSetFailure $error")
    }

    private fun setRemoteDescription(description: String) {
        // The service's SDP is treated as an OFFER, and the answer is requested right after it.
        // Both steps report to this observer, and the answer arrives in onCreateSuccess. Nothing
        // happens while peerConnection is null.
        peerConnection?.let {
            Timber.d("---WebRTC: 26")
            it.setRemoteDescription(
                this,
                SessionDescription(
                    SessionDescription.Type.OFFER,
                    description
                )
            )
            it.createAnswer(this, MediaConstraints())
        }
    }

    ///////////////////////////////////////////////////////////
    /////////////////        STOP LOGIC           ////////////
    ///////////////////////////////////////////////////////////

    private fun updateVideoStream() {
        // Two modes. While a notification thread's unread recorded video is showing and the player
        // is connected, mute only pauses or resumes that video. Otherwise mute toggles the live
        // session: unmuting connects and muting disconnects. For example, isEricMuted=false on a
        // normal thread sets it to true, clears the stored text and calls disconnectEric.
        if (mView.isPlayerConnected() && mModel.isEricNotificationThread() &&
            !mModel.isEricNotificationMessageRead
        ) {
            if (isEricMuted) {
                isEricMuted = false
                mView.updateVideoPlayerState(isPlay = true, isStop = false)
                mView.updateMuteButton(false)
            } else {
                isEricMuted = true
                mView.updateVideoPlayerState(
                    isPlay = false,
                    isStop = false
                )
                mView.updateMuteButton(true)
            }
        } else {
            if (isEricMuted) {
                isEricMuted = false
                connectEric()
            } else {
                isEricMuted = true
                mModel.setEricMessage("")
                disconnectEric()
            }
        }
    }

    private fun connectEric() {
        // The PeerConnection must exist before setupHeyGen, because setRemoteDescription does
        // nothing while peerConnection is null. On a device without a camera startWebRTC leaves
        // mEglBase unset, so, as in onPermissionsResult, no connection is built.
        if (!::mEglBase.isInitialized) return mView.updateMuteButton(false)
        initPeerConnection(mEglBase)
        setupHeyGen()
        // Loading is shown after the request starts; ICE CONNECTED later switches the view to
        // connected.
        setEricStateLoad()
        mView.updateMuteButton(false)
    }

    private fun disconnectEric() {
        // The connection and the session flags are reset only after the stop request completes,
        // while the disconnected look and the mute button update at once. After the reset, the
        // next connectEric gets a new session, one start, and one ICE post with a fresh retry
        // counter.
        getHeyGenStop {
            peerConnection?.close()
            peerConnection?.dispose()
            peerConnection = null
            mIceCandidate = null
            iceCounter = 0
            isEricDisconnected = true
            isNeedIceStart = true
            isNeedStreamStart = true
            mSessionWebRTCCreated = false
        }
        setEricStateDisconnected()
        mView.updateMuteButton(true)
    }

    //////////////////////////////////////////////////////////////
    /////////////////         SELECT                    /////////
    ////////////////////////////////////////////////////////////

    private fun selectThreads() {
        showThreadsBottomSheetsDialog()
    }

    private fun selectAnnouncementThreads() {
        showLeaderThreadsBottomSheetsDialog()
    }

    private fun initNewThread(isNewThread: Boolean) {
        // The model's message cache and the list are both emptied, so the next messages() or send
        // rebuilds from nothing. The flag is stored on the model for its own use.
        mModel.isNewThread = isNewThread
        mModel.clearMessages()
        mView.clearList()
    }

    /////////////////////////////////////////////////////////
    //////////        TEAM CHAT BODY             ///////////
    /////////////////////////////////////////////////////////

    private fun getMessages() {
        // Without AI social access, only the skeleton is hidden, after its two-second timer. With
        // access, the team loads first; on success the WebRTC permission check and the profile
        // load start together, and the profile callback goes on with the rest of the loading.
        if (mModel.isAISocialAvailable()) {
            getTeam { isSuccess ->
                if (isSuccess) {
                    checkWebRTCPermission()
                    getNowAIProfile(getMessagesProfileCallback(this))
                }
            }
        } else {
            hideSkeleton()
        }
    }

    internal fun getServiceAccount(completion: (isSuccess: Boolean) -> Unit) {
        // Null bodies and errors both give completion(false) and an error message; a body is
        // stored before completion(true).
        mDisposable.add(
            mModel.getBotServiceAccount().subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { account ->
                        if (account.body() != null) {
                            mModel.setServiceAccount(account.body()!!)
                            completion.invoke(true)
                        } else {
                            completion.invoke(false)
                            doError(account)
                        }
                    },
                    { throwable ->
                        completion.invoke(false)
                        doError(throwable)
                    }
                )
        )
    }

    /**
     * Set true after getThreads ends either way. It gates the threads-list click.
     */
    private var isThreadsAvailable: Boolean = false

    internal fun getBots(completion: (isSuccess: Boolean) -> Unit) {
        // The first bot becomes the current bot. An empty list gives completion(false) without an
        // error, and a null body gives false with an error.
        mDisposable.add(
            mModel.getBots().subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { account ->
                        if (account.body() != null) {
                            val bots = ArrayList(account.body()!!)
                            mModel.setBots(bots)
                            if (bots.size > 0) {
                                mModel.setCurrentBot(bots.get(0))
                                completion.invoke(true)
                            } else completion.invoke(false)
                        } else {
                            completion.invoke(false)
                            doError(account)
                        }
                    },
                    { throwable ->
                        completion.invoke(false)
                        doError(throwable)
                    }
                )
        )
    }

    internal fun getThreads(completion: (isSuccess: Boolean) -> Unit) {
        // The first thread becomes current when there is one. An empty list still counts as
        // success, so the current thread is left as it was.
        mDisposable.add(
            mModel.getThreads().subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { response ->
                        isThreadsAvailable = true
                        if (response.body() != null) {
                            val threads = ArrayList(response.body()!!)
                            mModel.setThreads(threads)
                            if (threads.size > 0) {
                                mModel.setCurrentThread(threads.get(0))
                            }
                            completion.invoke(true)
                        } else {
                            completion.invoke(false)
                            doError(response)
                        }
                    },
                    { throwable ->
                        isThreadsAvailable = true
                        completion.invoke(false)
                        doError(throwable)
                    }
                )
        )
    }

    internal fun messages() {
        // Loads the page the model is on. Each result is modified, cached and shown, and
        // isLastPage goes to the view. A null body shows an empty list marked loaded. The skeleton
        // is hidden on every outcome after its two-second timer.
        mDisposable.add(
            mModel.getBotChatMessages().subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { response ->
                        if (response.body() != null) {
                            val chatResponse = mModel.modifyListMessages(
                                response.body()!!
                            )
                            mModel.addCashMessages(chatResponse)
                            mView.setIsLoaded(mModel.isLastPage())
                            mView.initList(chatResponse.toMutableList())
                        } else {
                            mView.setIsLoaded(true)
                            mView.initList(ArrayList())
                        }
                        hideSkeleton()
                    },
                    { throwable ->
                        hideSkeleton()
                        doError(throwable)
                    }
                )
        )
    }

    private fun getNowAIProfile(completion: (isSuccess: Boolean) -> Unit) {
        // A null body gives completion(false) without an error message. getMessagesProfileCallback
        // then shows the avatar offline.
        mDisposable.add(
            mModel.getNowAIProfile().subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { response ->
                        response.body()?.let {
                            mModel.setNowAIProfile(it)
                            completion.invoke(true)
                        } ?: completion.invoke(false)
                    },
                    { throwable ->
                        completion.invoke(false)
                        doError(throwable)
                    }
                )
        )
    }

    private fun getTeam(completion: (isSuccess: Boolean) -> Unit) {
        // The team is stored before loadBackground, which reads it from the model.
        mDisposable.add(
            mModel.getTeam().subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { response ->
                        if (response.body() != null) {
                            mModel.setTeam(response.body()!!)
                            mView.loadBackground(mModel)
                            completion.invoke(true)
                        } else {
                            completion.invoke(false)
                            doError(response)
                        }
                    },
                    { throwable ->
                        completion.invoke(false)
                        doError(throwable)
                    }
                )
        )
    }

    private fun sendMessageToLeader(message: String) {
        // Stops the player, waits DURATION_500 ms and shows progress, then runs these steps in
        // order: send the reply, mark the selected announcement UserViewed, reload leader
        // messages, reload threads and select the new thread, fetch the latest bot message and
        // hand it to the avatar, wait DURATION_2000 ms, and rebuild the list. Any step that does
        // not return 200 hides progress, shows a generic error and ends the chain through an empty
        // Observable.
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap {
                    mView.stopPlayer()
                    Observable.just(true)
                }
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    mView.showProgress()
                    mDisposable.add(
                        mModel.sendMessageToLeader(mView.getLeaderMessage(), message)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .flatMap {
                                //CREATED THREAD
                                if (it.code() != 200) {
                                    mView.hideProgress()
                                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                                    return@flatMap Observable.empty<Response<Any>>()
                                } else {
                                    val element = it.body()
                                    element?.let { response ->
                                        mLeaderCurrentThread = response
                                        Timber.d("CreatedThreadID: ${response.threadId ?: ""}")
                                    }
                                    mView.mTextMessage.setText("")
                                    mModel.isNewThread = false
                                    // When no announcement is selected, -1 is sent as the id.
                                    mModel.setAnnouncementsToReadedState(
                                        mLeaderCurrentSelectedMessage?.id ?: -1,
                                        "UserViewed"
                                    )
                                        .subscribeOn(mRxSchedulers.io())
                                        .observeOn(mRxSchedulers.androidThread())
                                }
                            }
                            .flatMap { announcementsResponse ->
                                //SET ANNOUNCE READ
                                if (announcementsResponse.code() != 200) {
                                    mView.hideProgress()
                                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                                    return@flatMap Observable.empty<Response<Any>>()
                                } else {
                                    val response = announcementsResponse.body() as AiTeamLeaderAnnouncementsStateResponse?
                                    mModel.getNewLeaderMessages()
                                        .subscribeOn(mRxSchedulers.io())
                                        .observeOn(mRxSchedulers.androidThread())
                                }
                            }
                            .flatMap {
                                if (it.code() != 200) {
                                    mView.hideProgress()
                                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                                    return@flatMap Observable.empty<Response<Any>>()
                                } else {
                                    // The body is cast without a check. A null body skips the
                                    // update but still goes on to reload threads.
                                    val leaderMessages =
                                        it.body() as ArrayList<NewLeaderMessageResponseItem>?
                                    leaderMessages?.let {
                                        mModel.setLeaderMessages(leaderMessages)
                                    }
                                    mModel.getThreads()
                                        .subscribeOn(mRxSchedulers.io())
                                        .observeOn(mRxSchedulers.androidThread())
                                }
                            }
                            .flatMap {
                                if (it.code() != 200) {
                                    mView.hideProgress()
                                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                                    return@flatMap Observable.empty<Response<Any>>()
                                } else {
                                    val threadsResponse =
                                        it.body() as List<AiTeamThreadResponseElement>?
                                    threadsResponse?.let {
                                        val threads = ArrayList(threadsResponse)
                                        mModel.setThreads(threads)
                                        if (threads.size > 0) {
                                            // The current thread comes from the thread the reply
                                            // created, through modLeaderThread, not from the first
                                            // thread in the list.
                                            mModel.setCurrentThread(
                                                mModel.modLeaderThread(
                                                    mLeaderCurrentThread
                                                )
                                            )
                                        }
                                    }
                                    mModel.getBotChatMessage()
                                        .subscribeOn(mRxSchedulers.io())
                                        .observeOn(mRxSchedulers.androidThread())
                                }
                            }
                            .flatMap {
                                val messagesResponse =
                                    it.body() as List<AiTeamThreadResponseElement>?
                                messagesResponse?.let {
                                    val modList =
                                        mModel.modifyMessage(
                                            messagesResponse
                                        )
                                    sendTextToEric(modList[0])
                                }
                                Observable.just(it)
                            }
                            .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe(
                                {
                                    // The whole cached list is re-shown here, while sendMessage
                                    // adds only the new items.
                                    val messagesResponse =
                                        it.body() as List<AiTeamThreadResponseElement>?
                                    messagesResponse?.let {
                                        val modList = mModel.modifyMessage(messagesResponse)
                                        mModel.addSentMessage(modList)
                                        val mMessages = mModel.getMessages()
                                        mView.initList(mMessages.toMutableList())
                                        //Update video logic
                                        if (!mModel.isEricNotificationMessageRead &&
                                            mModel.isEricNotificationThread()
                                        ) {
                                            postNowWhatAction()
                                        }
                                        scrollChatBottomListener()
                                        // After a reply, announcement mode ends, and the leader
                                        // banner is hidden or refreshed through
                                        // updateLeaderMessageVisibility.
                                        mModel.setIsLeaderChatAnnouncementNotification(false)
                                        mView.updateLeaderMessageVisibility(mModel)
                                    } ?: doError(it)
                                    mView.hideProgress()
                                    mView.setIsLoaded(mModel.isLastPage())
                                },
                                { throwable ->
                                    mView.hideProgress()
                                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                                }
                            )
                    )
                }
        )
    }

    private fun postLeaderMessageAction(
        leaderMessageID: Int,
        actionKey: String,
        completion: (isSuccess: Boolean) -> Unit
    ) {
        // On server success the announcement is removed locally. If it was the one being answered,
        // announcement mode ends and an empty new thread starts. Errors are only logged, and
        // completion receives false.
        mDisposable.add(
            mModel.setAnnouncementsToReadedState(
                leaderMessageID,
                actionKey
            )
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        mModel.deleteLeaderMessageByID(leaderMessageID)
                        mView.updateLeaderMessageVisibility(mModel)
                        val isSameThreadNotification = mLeaderCurrentSelectedMessage != null &&
                                leaderMessageID == mLeaderCurrentSelectedMessage?.id
                        if (isSameThreadNotification) {
                            mLeaderCurrentSelectedMessage = null
                            mModel.setIsLeaderChatAnnouncementNotification(false)
                            initNewThread(true)
                            mModel.setCurrentThread(null)
                        }
                        mView.updateLeaderMessageVisibility(mModel)
                        completion.invoke(true)
                    },
                    { throwable ->
                        completion.invoke(false)
                        Timber.d("ANNOUNCEMENTS USER_DISMISSED ERROR")
                    }
                )
        )
    }

    private fun sendMessage(message: String) {
        // Follows the same delayed pipeline as sendMessageToLeader without the announcement steps.
        // After sending, threads reload and the thread that was selected before is found again by
        // id in the new list. updateList is called with the reply before the sent message.
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap {
                    mView.stopPlayer()
                    Observable.just(true)
                }
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    mView.showProgress()
                    mDisposable.add(
                        mModel.sendMessage(message)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .flatMap {
                                // Only status 200 continues; any other code ends the chain with a
                                // generic error.
                                if (it.code() != 200) {
                                    mView.hideProgress()
                                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                                    return@flatMap Observable.empty<Response<Any>>()
                                } else {
                                    mView.mTextMessage.setText("")
                                    mModel.isNewThread = false
                                    mModel.getThreads()
                                        .subscribeOn(mRxSchedulers.io())
                                        .observeOn(mRxSchedulers.androidThread())
                                }
                            }
                            .flatMap {
                                if (it.code() != 200) {
                                    mView.hideProgress()
                                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                                    return@flatMap Observable.empty<Response<Any>>()
                                } else {
                                    val threadsResponse =
                                        it.body() as List<AiTeamThreadResponseElement>?
                                    threadsResponse?.let {
                                        val threads = ArrayList(threadsResponse)
                                        mModel.setThreads(threads)
                                        if (threads.size > 0) {
                                            // findThreadByID gets a null id when no thread was
                                            // selected before, as right after a new-thread tap.
                                            val nowThread = mModel.getSelectedThread()
                                            val selectedThread =
                                                mModel.findThreadByID(threads, nowThread?.id)
                                            mModel.setCurrentThread(selectedThread)
                                        }
                                    }
                                    mModel.getBotChatMessage()
                                        .subscribeOn(mRxSchedulers.io())
                                        .observeOn(mRxSchedulers.androidThread())
                                }
                            }
                            .flatMap {
                                val messagesResponse =
                                    it.body() as List<AiTeamThreadResponseElement>?
                                messagesResponse?.let {
                                    val modList = mModel.modifyMessage(messagesResponse)
                                    sendTextToEric(modList[0])
                                }
                                Observable.just(it)
                            }
                            .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe(
                                {
                                    val messagesResponse =
                                        it.body() as List<AiTeamThreadResponseElement>?
                                    messagesResponse?.let {
                                        val modList = mModel.modifyMessage(messagesResponse)
                                        mModel.addSentMessage(modList)
                                        // modifyMessage here is expected to return at least two
                                        // items, read as [sent, reply]; fewer throw, and the error
                                        // handler shows the generic error.
                                        val sentMessage = modList[0]
                                        val ericMessage = modList[1]
                                        mView.updateList(ericMessage)
                                        mView.updateList(sentMessage)
                                        //Update video logic
                                        if (!mModel.isEricNotificationMessageRead &&
                                            mModel.isEricNotificationThread()
                                        ) {
                                            postNowWhatAction()
                                        }
                                        scrollChatBottomListener()
                                    } ?: doError(it)
                                    mView.hideProgress()
                                    mView.setIsLoaded(mModel.isLastPage())
                                },
                                { throwable ->
                                    mView.hideProgress()
                                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                                }
                            )
                    )
                }
        )
    }

    private fun postNowWhatAction() {
        // Posts UserDismissed for the notification message. On success it hides the recorded
        // video, marks the message read and posts WorreMessageEvent on EventBus for other
        // subscribers. Errors are only logged.
        mDisposable.add(
            mModel.postNowWhatAction("UserDismissed")
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        mView.updateVideoPlayerState(false, true)
                        mView.setVideoViewVisibility(false, false)
                        mModel.isEricNotificationMessageRead = true
                        mModel.setIsNewMessageFromEricNotification(false)
                        EventBus.getDefault().post(WorreMessageEvent())
                        Timber.d("SORTED TEAMS - ERIC NEW MESSAGE - TEAM CHAT AI 1")
                    },
                    { throwable ->
                        Timber.d("USER_DISMISSED ERROR")
                    }
                )
        )
    }

    private fun sendTextToEric(ericMessage: EricAIBotHistoryResponseElement) {
        // Muted does nothing. Disconnected stores the text and asks for a session again. Connected
        // stores the text and posts a task through getHeyGenTask, whose result is delayed two
        // seconds.
        if (!isEricMuted) {
            mModel.setEricMessage(ericMessage.message ?: "")
            if (isEricDisconnected) {
                backToHeyGen()
            } else {
                getHeyGenTask(TeamChatAIPresenterSendTextToEricCallback)
            }
        }
    }

    private fun sendTextToAvatar(message: String) {
        // Works like sendTextToEric for raw text from the leader banner, with a different
        // completion callback.
        if (!isEricMuted) {
            mModel.setEricMessage(message)
            if (isEricDisconnected) {
                backToHeyGen()
            } else {
                getHeyGenTask(TeamChatAIPresenterSendTextToAvatarCallback)
            }
        }
    }

    private fun scrollChatBottomListener() {
        // The scroll waits DURATION_500 ms so list updates made just before can be applied first.
        mDisposable.add(
            Observable.just(mView)
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { view ->
                        mView.scrollToBottom()
                    },
                    { throwable ->
                        doError(throwable)
                    }
                )
        )
    }

    override fun onLoadMore() {
        // The page is incremented before fetching, so messages() asks for the next page.
        Timber.d("LOAD MORE AI MESSAGES")
        mModel.incrementPaging()
        messages()
    }

    @SuppressLint("CheckResult")
    private fun selectMessage() {
        // The UI is blocked while the sheet is built and unblocked right after show; both calls
        // happen only when a context is available. The sheet's text starts with the main field's
        // text and is copied back on send or close.
        mModel.blockUi()
        mModel.getContext()?.let {
            val dialog = BottomSheetDialog(
                it,
                R.style.FixedSheetDialog
            )
            dialog.setContentView(
                dialog.layoutInflater.inflate(
                    R.layout.sf_eric_message_layout,
                    null
                )
            )
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            val behavior = dialog.behavior
            behavior.skipCollapsed = true
            // skipCollapsed with a peek height based on the full screen height opens the sheet
            // fully expanded.
            behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y)
            val eText = dialog.findViewById<EditText>(R.id.ed_message)
            eText?.setText(mView.mTextMessage.text.toString())
            eText?.setHint(SingletonContext.getString(R.string.write_your_ai_request_here))
            eText?.isFocusableInTouchMode = true
            eText?.requestFocus()
            val btnClearText = dialog.findViewById<TextView>(R.id.btn_left)
            val mSpannableString =
                SpannableString(SingletonContext.getString(R.string.clear_text))
            mSpannableString.setSpan(UnderlineSpan(), 0, mSpannableString.length, 0)
            btnClearText?.text = mSpannableString
            btnClearText?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            btnClearText?.setOnClickListener {
                eText?.setText(SpannableStringBuilder(""))
            }
            val btnSendText = dialog.findViewById<AppCompatImageView>(R.id.btn_right)
            btnSendText?.let { btnSent ->
                mDisposable.add(RxView.clicks(btnSent)
                    .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        // A disconnected avatar makes the next session's onCreateSuccess post its
                        // start again.
                        if (isEricDisconnected) isNeedStreamStart = true
                        val message = eText?.text
                        if (!RawTextUtils.isEmpty(message)) {
                            if (mModel.isLeaderChatAnnouncementNotification()) {
                                sendMessageToLeader(message.toString())
                            } else {
                                sendMessage(message.toString())
                            }
                        }
                        // Runs whether or not anything was sent, so the main field always mirrors
                        // the dialog text.
                        mView.updateMessage(eText?.text.toString())
                        dialog.dismiss()
                    })
            }
            val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
            imgClose?.setOnClickListener {
                mView.updateMessage(eText?.text.toString())
                dialog.dismiss()
            }
            // RxTextView.textChanges emits the current text on subscribe, so the send button's
            // enabled state and tint are right for prefilled text before any typing.
            eText?.let { editText ->
                mDisposable.add(
                    RxTextView.textChanges(editText)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .toFlowable(BackpressureStrategy.LATEST)
                        .subscribe { message ->
                            val isValid = !RawTextUtils.isEmpty(editText.text)
                            btnSendText?.let {
                                it.isEnabled = isValid
                                it.isClickable = isValid
                                it.isActivated = isValid
                                if (isValid) {
                                    it.imageTintList = ColorStateList
                                        .valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint))
                                } else {
                                    it.imageTintList = ColorStateList
                                        .valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
                                }
                            }
                        }
                )
            }
            dialog.show()
            mModel.unblockUi()
        }
    }

    /**
     * Hides the skeleton after a fixed two seconds, however long loading took; the Completable
     * timer runs on io and the result is observed on the main thread.
     */
    @SuppressLint("CheckResult")
    fun hideSkeleton() {
        mDisposable.add(
            Completable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideSkeleton()
                }, { throwable ->
                    doError(throwable)
                })
        )
    }

    /**
     * Lets the view update its video loader from the model after a fixed two-second wait.
     */
    @SuppressLint("CheckResult")
    private fun hideVideoLoaderWithDelay() {
        mDisposable.add(
            Completable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.updateVideoLoader(mModel)
                }, { throwable ->
                    doError(throwable)
                })
        )
    }

    /**
     * Opens a half-height sheet of bot threads. Choosing a row clears the notification flags,
     * empties the list, makes that thread current, loads its messages, leaves announcement mode
     * and closes the sheet after DURATION_500 ms. Each open adds a new subject subscription to
     * mDisposable.
     */
    @SuppressLint("CheckResult")
    fun showThreadsBottomSheetsDialog() {
        mModel.getContext()?.let {
            val dialog = BottomSheetDialog(
                it,
                R.style.SheetDialog
            )
            dialog.setContentView(
                dialog.layoutInflater.inflate(
                    R.layout.eric_threads_layout,
                    null
                )
            )
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            val behavior = dialog.behavior
            behavior.skipCollapsed = true
            behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y / 2)
            // The !! calls require the layout to contain these views; otherwise they throw.
            val emptyThreadsContainer = dialog.findViewById<RelativeLayout>(R.id.rl_emptyThreads)!!
            val recycler = dialog.findViewById<RecyclerView>(R.id.recycler_view)
            //Height
            initMenuHeight(recycler!!)
            //init new message button view
            val newMessageButtonContainer =
                dialog.findViewById<ConstraintLayout>(R.id.cl_newMessageContainer)!!
            // The new-message button in this layout is always hidden here; new threads start from
            // the title action instead.
            newMessageButtonContainer.visibility = View.GONE
            //Menu subject
            val threadSelectedSubject: PublishSubject<TeamChatThreadActionModel> = PublishSubject.create()
            //Threads adapter
            mEricThreadsAdapter = TeamChatThreadsAdapter(threadSelectedSubject)
            recycler.layoutManager = LinearLayoutManager(mModel.getContext())
            recycler.adapter = mEricThreadsAdapter
            //Subscribe on menu selection
            mDisposable.add(threadSelectedSubject.subscribe { actionModel ->
                mView.showSkeleton()
                mModel.setIsEricNotificationThread(false)
                mModel.setIsNewMessageFromEricNotification(false)
                initNewThread(false)
                mModel.setCurrentThread(actionModel.thread)
                mView.updateVideoPlayerState(false, true)
                mView.setVideoViewVisibility(false, false)
                // The avatar shows loading when on and disconnected when muted, since switching
                // threads does not reconnect it.
                if (!isEricMuted) setEricStateLoad()
                else setEricStateDisconnected()
                mModel.addStatisticList("Team Chat/History List/Chat")
                messages()
                mModel.setIsLeaderChatAnnouncementNotification(false)
                mView.updateLeaderMessageVisibility(mModel)
                mLeaderCurrentSelectedMessage = null
                //CLOSE MENU
                mDisposable.add(
                    Observable.just(mView)
                        .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                            { view ->
                                dialog.dismiss()
                            },
                            { throwable ->
                                doError(throwable)
                            }
                        )
                )
            })
            //Close menu button
            val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
            imgClose?.setOnClickListener {
                dialog.dismiss()
            }
            //Update menu data
            if (mModel.isLeaderChatAnnouncementNotification()) {
                //Show all threads if notification
                emptyThreadsContainer.visibility = View.GONE
                // In announcement mode every thread is shown with -1 as the selected id, and the
                // empty placeholder is hidden even if the list is empty.
                mEricThreadsAdapter.setData(mModel.getThreadsArray(), -1)
            } else {
                val threads: java.util.ArrayList<AiTeamThreadResponseElement>? =
                    mModel.getThreadsArray()
                // The empty placeholder shows for both a null list and an empty list.
                if (threads == null || threads.size <= 0) {
                    emptyThreadsContainer.visibility = View.VISIBLE
                } else {
                    emptyThreadsContainer.visibility = View.GONE
                    mEricThreadsAdapter.setData(mModel.getThreadsArray(), mModel.getSelectedThread()?.id)
                }
            }
            dialog.show()
        }
    }

    @SuppressLint("CheckResult")
    fun showLeaderThreadsBottomSheetsDialog() {
        mModel.getContext()?.let {
            val dialog = BottomSheetDialog(
                it,
                R.style.SheetDialog
            )
            dialog.setContentView(
                dialog.layoutInflater.inflate(
                    R.layout.leader_threads_layout,
                    null
                )
            )
            dialog.setCancelable(true)
            mModel.addStatisticList("Team Chat/Announcement List/")
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            val behavior = dialog.behavior
            behavior.skipCollapsed = true
            behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y / 2)
            val recycler = dialog.findViewById<RecyclerView>(R.id.recycler_view)
            //Height
            initMenuHeight(recycler!!)
            //Show messages count
            val announcementsCount = dialog.findViewById<TextView>(R.id.tv_listTitleMessagesCount)!!
            // The count is read at open time. Later updates come only through
            // leaderThreadsDismissCallback.
            announcementsCount.text = "(" + mModel.getLeaderMessagesSize() + ")"
            //Menu subject
            val threadSelectedSubject: PublishSubject<TeamLeaderChatThreadActionModel> =
                PublishSubject.create()
            //Threads adapter
            mLeaderThreadsAdapter = TeamLeaderChatThreadsAdapter(threadSelectedSubject)
            recycler.layoutManager = LinearLayoutManager(mModel.getContext())
            recycler.adapter = mLeaderThreadsAdapter
            //Subscribe on menu selection
            mDisposable.add(threadSelectedSubject.subscribe { actionModel ->
                if (actionModel.actionDismiss) { //DISMISS
                    // A row with no thread sends -1 as the id.
                    val threadID = actionModel.thread?.id ?: -1
                    postLeaderMessageAction(
                        threadID,
                        "UserDismissed",
                        leaderThreadsDismissCallback(announcementsCount, this)
                    )
                } else {  //SEND
                    mModel.setIsEricNotificationThread(false)
                    mModel.setIsNewMessageFromEricNotification(false)
                    initNewThread(false)
                    Timber.d("")
                    mLeaderCurrentSelectedMessage = actionModel.thread
                    mView.updateVideoPlayerState(false, true)
                    mView.setVideoViewVisibility(false, false)
                    if (!isEricMuted) setEricStateLoad()
                    else setEricStateDisconnected()
                    //Show leader message logic
                    val selectedID = mModel.getLeaderMessageByID(mLeaderCurrentSelectedMessage?.id ?: -1)
                    // The banner shows the first leader message's text, or an empty string when
                    // the state or its messages are null.
                    val textMessage = selectedID.state?.leaderMessages?.get(0)?.text
                    mView.setLeaderMessage(textMessage ?: "")
                    mModel.setIsLeaderChatAnnouncementNotification(true)
                    mView.updateLeaderMessageVisibility(mModel)
                    //CLOSE MENU
                    mDisposable.add(
                        Observable.just(mView)
                            .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe(
                                { view ->
                                    dialog.dismiss()
                                },
                                { throwable ->
                                    doError(throwable)
                                }
                            )
                    )
                }
            })
            //Close menu button
            val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
            imgClose?.setOnClickListener {
                dialog.dismiss()
            }
            // Highlights the announcement being answered, or -1 when there is none.
            val selectedThreadID = getSelectedLeaderThreadID()
            //Update menu data
            mLeaderThreadsAdapter.setData(mModel.getLeaderMessages(), selectedThreadID)
            dialog.show()
        }
    }

    /**
     * Returns -1 when nothing is selected, so the result is never null despite the Int? type.
     */
    private fun getSelectedLeaderThreadID(): Int? =
        if (mLeaderCurrentSelectedMessage != null) mLeaderCurrentSelectedMessage!!.id else -1

    internal fun getLeaderNotificationMessages(completion: (isSuccess: Boolean) -> Unit) {
        // Always completes with true, including for a null body or an error, so this load never
        // stops the caller. In announcement mode the entry the model returns for id -1 becomes the
        // selected announcement and its first text becomes the banner.
        mDisposable.add(
            mModel.getNewLeaderMessages().subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { messagesResponse ->
                        val messages = messagesResponse.body()
                        if (messages != null) {
                            mModel.setLeaderMessages(messages)
                            val selectedID = mModel.getLeaderMessageByID(-1)
                            if (mModel.isLeaderChatAnnouncementNotification()) {
                                mLeaderCurrentSelectedMessage = selectedID
                                mView.setLeaderMessage(selectedID.state?.leaderMessages?.get(0)?.text ?: "")
                            }
                            completion.invoke(true)
                        } else completion.invoke(true)
                    },
                    { throwable ->
                        // errors are silenced here
                        completion.invoke(true)
                    }
                )
        )
    }

    internal fun openEricNotificationThread() {
        // Replaces the list with one local message built from the notification text. mMessageType
        // 2 marks it as from the AI, and the recorded video plays unless the avatar is muted.
        initNewThread(true)
        mModel.setCurrentThread(null)
        mModel.setIsNewMessageFromEricNotification(true)
        mView.setVideoViewVisibility(true, false)
        if (!isEricMuted) mView.playVideo()
        val message = EricAIBotHistoryResponseElement()
        // message shown as sent by the AI
        message.mMessageType = 2
        message.message = mModel.ericNotificationMessage
        val list = ArrayList<EricAIBotHistoryResponseElement>()
        list.add(message)
        mView.initList(list)
        hideSkeleton()
    }

    private fun initMenuHeight(recyclerView: RecyclerView) {
        val layoutParams = recyclerView.layoutParams
        // The list height is half the screen minus a padding. For example, with screenSize.y=2000,
        // the height is 1000 minus dpToPx of the padding_x6 dimension.
        layoutParams.height = SingletonContext.screenSize.y / 2 - dpToPx(mModel.getContext(), SingletonContext.getDimenPixel(R.dimen.padding_x6))
        recyclerView.layoutParams = layoutParams
    }

    /////////////////////////////////////////////
    /////////////    HEY GEN     ////////////////
    /////////////////////////////////////////////

    private fun initHeyGenError(code: Int) {
        // Logs the HTTP code, or 1 for a timeout from getHeyGenNew, and shows the avatar offline.
        Timber.d("HeyGen Error: $code")
        mView.setEricStateOffline(mModel)
    }

    private fun getHeyGenNew(completion: (isSuccess: Boolean) -> Unit) {
        // Reuses a live session without a request. Otherwise realtimeNew runs: a body stores the
        // session, null shows offline with the response code, a timeout shows offline with code 1,
        // and any other error goes to doError. Every path calls completion exactly once.
        if (mSessionWebRTCCreated) completion.invoke(true)
        else {
            mDisposable.add(
                mModel.realtimeNew()
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe(
                        { response: Response<SessionWebRTC> ->
                            response.body()?.let {
                                mSessionWebRTC = it
                                mSessionWebRTCCreated = true
                                completion.invoke(true)
                            } ?: run {
                                mSessionWebRTCCreated = false
                                completion.invoke(false)
                                initHeyGenError(response.code())
                            }
                        },
                        { throwable ->
                            if (throwable is SocketTimeoutException) {
                                mSessionWebRTCCreated = false
                                completion.invoke(false)
                                initHeyGenError(1)
                            } else {
                                mSessionWebRTCCreated = false
                                completion.invoke(false)
                                doError(throwable)
                            }
                        }
                    )
            )
        }
    }

    private fun getHeyGenStart(sdp: String, completion: (isSuccess: Boolean) -> Unit) {
        // Status codes from 200 to 204 count as success. A second timer disposes the request after
        // DURATION_5000 ms if it is still running, and then completion is never called. Without a
        // session nothing is sent and completion does not run.
        mSessionWebRTC?.let {
            val disposable = mModel.realtimeStart(it, sdp)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { response: Response<StatusHeyGenResponse> ->
                        if (response.code() in 200..204) {
                            completion.invoke(true)
                        } else {
                            completion.invoke(false)
                            initHeyGenError(response.code())
                        }
                    },
                    { throwable ->
                        completion.invoke(false)
                        doError(throwable)
                    }
                )
            //TIME OUT DISPOSE
            mDisposable.add(disposable)
            mDisposable.add(
                Observable.just(!disposable.isDisposed)
                    .delay(AppScope.DURATION_5000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        if (!disposable.isDisposed) disposable.dispose()
                    }
            )
        }
    }

    private fun getHeyGenIce(ice: IceCandidate, completion: (isSuccess: Boolean) -> Unit) {
        // A non-2xx reply resends the same candidate at once while iceCounter is below
        // MAX_ICE_COUNTER. From 0, that allows 10 retries, so 11 posts in all, before
        // completion(false). A thrown error ends without a retry, and a success does not reset the
        // counter.
        mSessionWebRTC?.let {
            mDisposable.add(
                mModel.realtimeIce(it, ice)
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe(
                        { response ->
                            if (response.code() in 200..204) {
                                completion.invoke(true)
                            } else {
                                if (iceCounter < MAX_ICE_COUNTER) {
                                    iceCounter++
                                    getHeyGenIce(ice, completion)
                                } else {
                                    completion.invoke(false)
                                    initHeyGenError(response.code())
                                }
                            }
                        },
                        { throwable ->
                            completion.invoke(false)
                            doError(throwable)
                        }
                    )
            )
        }
    }

    internal fun getHeyGenTask(completion: (isSuccess: Boolean) -> Unit) {
        // The response is delayed DURATION_2000 ms before completion sees it. Nothing happens when
        // there is no session.
        mSessionWebRTC?.let {
            mDisposable.add(
                mModel.realtimeTask(it)
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS, mRxSchedulers.androidThread())
                    .subscribe(
                        { response ->
                            if (response.code() in 200..204) {
                                completion.invoke(true)
                            } else {
                                completion.invoke(false)
                                initHeyGenError(response.code())
                            }
                        },
                        { throwable ->
                            completion.invoke(false)
                            doError(throwable)
                        }
                    )
            )
        }
    }

    private fun getHeyGenStop(completion: () -> Unit) {
        // completion runs exactly once on every path: a body, a null body, an error, or no session
        // at all, which makes it a dependable point for teardown.
        mSessionWebRTC?.let {
            mDisposable.add(
                mModel.realtimeStop(it)
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe(
                        { response: Response<StatusHeyGenResponse> ->
                            response.body()?.let {
                                completion.invoke()
                            } ?: completion.invoke()
                        },
                        { throwable ->
                            completion.invoke()
                            doError(throwable)
                        }
                    )
            )
        } ?: completion.invoke()
    }

    /////////////////////////////////////////////
    /////////////    LIFECYCLE     ///////////////
    /////////////////////////////////////////////

    fun activityEvent(activityEvent: FragmentEvent) {
        // Only applies when the model says the player state should be kept. PAUSE saves the
        // position, or 0 when the view returns null, and RESUME plays from the saved position.
        if (mModel.isNeedSavePlayerState()) {
            if (activityEvent == FragmentEvent.PAUSE) {
                val position = mView.getVideoPlayPosition()
                Timber.d("EricW notification FragmentEvent logic: PAUSE $position")
                mModel.saveVideoPlayPosition(position ?: 0L)
            } else if (activityEvent == FragmentEvent.RESUME) {
                Timber.d("EricW notification FragmentEvent logic: RESUME PLAY")
                mView.startPlayFromPosition()
            }
        }
    }

    fun stopPlayer() {
        // Goes through the same toggle as the video-state button, so two calls return to the
        // starting mute state.
        updateVideoStream()
    }
}

/**
 * Refreshes the "(n)" count only after a successful dismiss; a failure leaves the old count.
 */
private fun leaderThreadsDismissCallback(announcementsCount: TextView,
                                         presenter: TeamChatAIPresenter):
        (isSuccess: Boolean) -> Unit = { isSuccess  ->
    if (isSuccess)
        announcementsCount.text = "(" + presenter.mModel.getLeaderMessagesSize() + ")"
}


/**
 * Load order: profile, then service account, bots, threads and leader messages
 * (TeamChatAIPresenterGetMessagesCallback). A failed profile load shows the avatar offline.
 */
private fun getMessagesProfileCallback(presenter: TeamChatAIPresenter):
            (isSuccess: Boolean) -> Unit = { isSuccess  ->

    if (isSuccess) {
        // Profile success goes on to the next loading stage with the same true flag. Failure shows
        // the avatar offline and hides the skeleton without loading messages.
        TeamChatAIPresenterGetMessagesCallback(presenter)(isSuccess)
    } else {
        presenter.mView.setEricStateOffline(presenter.mModel)
        presenter.hideSkeleton()
    }
}
