/*
 * Runs an AI chat screen that loads a profile, service account, bots, threads and paged messages
 * through model observables, sends user messages, and can mirror each bot reply on a live video
 * stream. The live stream uses a WebRTC handshake: realtimeNew returns a session whose SDP offer
 * becomes the remote description, and the answer produced in onCreateSuccess is posted through
 * realtimeStart. After that, the stored ICE candidate goes out through realtimeIce, and bot text
 * is then sent with realtimeTask. Click handlers, network callbacks and peer connection callbacks
 * all read and write the same connection flags, and disconnectEric resets them together.
 * startWebRTC must run before initPeerConnection because it creates the EGL context that the
 * renderer and codec factories share. Every subscription is added to mDisposable, and view work is
 * observed on the android thread.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_expert.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View.GONE
import android.view.View.VISIBLE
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
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.ai.WorreMessageEvent
import com.prilenix.leads._base_leadsy.eventbus.app.UpdateSoundConnectionEvent
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.EricAIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.SessionWebRTC
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.c_ai_eric.EricAIActivity
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamExpertAIModel
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamExpertAIView
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.TeamExpertAIScope
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.list.TeamExpertAIThreadActionModel
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.list.TeamExpertAIThreadsAdapter

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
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
import org.webrtc.PeerConnection.IceConnectionState
import org.webrtc.PeerConnection.IceGatheringState
import org.webrtc.PeerConnection.IceServer
import org.webrtc.PeerConnectionFactory
import org.webrtc.PeerConnectionFactory.InitializationOptions
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack
import org.webrtc.voiceengine.WebRtcAudioUtils

import timber.log.Timber

/**
 * Acts as its own PeerConnection.Observer and SdpObserver, so ICE events and SDP create/set
 * results arrive in this object and share its fields. OnLoadMoreListener drives message paging.
 */
class TeamExpertAIPresenter(
    private val mView : TeamExpertAIView,
    val mModel : TeamExpertAIModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) :
    BasePresenter(schedulers, disposable, mView, mModel), OnLoadMoreListener,
    PeerConnection.Observer, SdpObserver {

    /**
     * Starts true and becomes false only when ICE reports CONNECTED. sendTextToEric reads it to
     * choose between re-running the session setup and sending a task on the live session.
     */
    private var isEricDisconnected = true
    /**
     * Session returned by realtimeNew. The start, ice, task and stop calls do nothing, or complete
     * at once, while it is null. disconnectEric does not clear it.
     */
    private var mSessionWebRTC: SessionWebRTC? = null
    /**
     * Holds the latest gathered candidate; each onIceCandidate overwrites it. Only the value
     * present when realtimeStart succeeds is sent.
     */
    private var mIceCandidate: IceCandidate? = null

    /**
     * Makes the candidate go out at most once per session. It is reset only in disconnectEric.
     */
    private var isNeedIceStart = true
    /**
     * Counts retries of the ICE request after non-2xx responses. It is not reset on success, only
     * in disconnectEric, so the retry budget is shared across retries within one session.
     */
    private var iceCounter = 0
    /**
     * Makes only the first created session description be posted through realtimeStart.
     * disconnectEric re-arms it, and so does the send button in selectMessage while the stream is
     * disconnected.
     */
    private var isNeedStreamStart = true
    /**
     * When true, getHeyGenNew reuses mSessionWebRTC instead of requesting a new session. It
     * becomes true on a realtimeNew body or ICE CONNECTED, and false on DISCONNECTED or a failed
     * request.
     */
    private var mSessionWebRTCCreated = false

    /**
     * Created only in startWebRTC, and only when at least one camera name is reported.
     * onPermissionsResult checks isInitialized before use, but connectEric uses it directly.
     */
    private lateinit var mEglBase: EglBase
    private var peerConnection: PeerConnection? = null

    /**
     * Stays false for the first 5000 ms after init. Until then the video button works only in the
     * notification flow.
     */
    private var isVideoStateButtonAvailable = false
    /**
     * Set once getThreads returns, whether it succeeds or fails, so the threads title ignores
     * clicks until the first threads response.
     */
    private var isThreadsAvailable = false

    /**
     * Dimensions in dp, converted to pixels in initMenuHeight.
     */
    private val HEADER_SPACE = 16
    private val SEARCH_VIEW = 100
    private val ITEM_SIZE = 78
    private val MAX_MENU_SIZE = 640
    private lateinit var mEricThreadsAdapter : TeamExpertAIThreadsAdapter

    /**
     * A failing ICE request is repeated up to this many times, so one candidate can produce at
     * most 11 requests.
     */
    private val MAX_ICE_COUNTER = 10
    /**
     * Toggled by the video button. While true, replies are not sent to the stream, and
     * onPermissionsResult and thread selection show the disconnected state.
     */
    private var isEricMuted = false

    @SuppressLint("CheckResult")
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The notification key sets both model flags from the same boolean, and the bundle is
        // cleared after it is read.
        if (savedInstanceState != null && savedInstanceState.containsKey(TeamExpertAIScope.IS_ERIC_NOTIFICATION_VALUE)) {
            mModel.setIsNewMessageFromEricNotification(savedInstanceState.getBoolean(TeamExpertAIScope.IS_ERIC_NOTIFICATION_VALUE))
            mModel.setIsEricNotificationThread(savedInstanceState.getBoolean(TeamExpertAIScope.IS_ERIC_NOTIFICATION_VALUE))
            savedInstanceState.clear()
        } else {
            // Without the notification key, calls the same model method that the home button
            // triggers.
            mModel.onBackPressedActivity()
        }
        // The view is initialised before any subscription below touches mView.
        mView.initView(this, mModel)
        // Timer that enables the video state button 5000 ms after init.
        mDisposable.add(
            Observable
                .just(true)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .delay(AppScope.DURATION_5000, TimeUnit.MILLISECONDS)
                .subscribe {
                    isVideoStateButtonAvailable = true
                })
        // Order matters here: click handlers are registered first. Below Android 13, the
        // permission check then builds WebRTC synchronously, and the message loading chain starts
        // last.
        respondToClick()
        checkWebRTCPermission()
        getMessages()
        // The statistic label depends on whether the screen was opened from a notification
        // message.
        if (mModel.isNewMessageFromEricNotification()) {
            mModel.addStatisticList("New Eric’sAI Message window")
        } else {
            mModel.addStatisticList("EricAI")
        }

        EventBus.getDefault().post(UpdateSoundConnectionEvent(true))
    }

    /**
     * The renderer is released first. Disposing the peer connection and the base teardown wait for
     * getHeyGenStop's completion, which runs after the stop response or error, or immediately when
     * no session exists.
     */
    override fun onDestroy() {
        mView.mRemoteView.release()
        getHeyGenStop {
            peerConnection?.dispose()
            super.onDestroy()
        }
    }

    //NOTE: --- Click Handlers --------------------------------------------------------------------
    @SuppressLint("CheckResult")
    private fun respondToClick() {
        // Clicks are throttled to the first per 1000 ms. Each id is tested with an independent if,
        // so exactly one matching branch runs per emitted view id.
        mDisposable.add(
            mView
                .onClicks()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    if (it == R.id.iv_send_action) {
                        // Sends the main input's current text; empty text is ignored.
                        val message = mView.mTextMessage.text.toString()
                        if (!RawTextUtils.isEmpty(message)) sendMessage(message)
                    }

                    if (it == R.id.iv_home) mModel.onBackPressedActivity()
                    // Opens the bottom sheet editor. The notification-thread statistic is recorded
                    // first.
                    if (it == R.id.v_clickable) {
                        if (mModel.isEricNotificationThread()) {
                            mModel.addStatisticList("New Eric’s Message Prepare Response window")
                        }

                        selectMessage()
                    }

                    // The history sheet opens only after the first threads response has arrived.
                    if (it == R.id.tv_title_action_threads && isThreadsAvailable) {
                        selectThreads()
                        mModel.addStatisticList("Eric AI Chat History")
                    }

                    // A new chat stops and hides the video, leaves the notification thread, clears
                    // the model and list, marks the thread as new, and drops the current thread.
                    if (it == R.id.tv_title_action_new_thread) {
                        mView.updateVideoPlayerState(isPlay = false, isStop = true)
                        mView.setVideoViewVisibility(isVisible = false, isInitial = false)
                        mModel.setIsEricNotificationThread(false)
                        initNewThread(true)
                        mModel.setCurrentThread(null)
                        mModel.addStatisticList("Eric AI New Chat")
                    }

                    // In the notification flow the button always toggles. Otherwise it is ignored
                    // until the 5000 ms timer from init has fired.
                    if (it == R.id.iv_videoState) {
                        if (mModel.isNewMessageFromEricNotification()) {
                            updateVideoStream()
                        } else if (isVideoStateButtonAvailable) {
                            updateVideoStream()
                        }
                    }

                }, ::doError))
    }

    /**
     * On Android 13 and later, asks the activity for MODIFY_AUDIO_SETTINGS through the model's
     * listener; the model's activity must be an EricAIActivity. Older versions go straight to
     * onPermissionsResult.
     */
    private fun checkWebRTCPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (mModel.getActivity() as EricAIActivity).requestPermission(mModel.permitionListener,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            )
        } else {
            onPermissionsResult()
        }
    }

    /**
     * Public continuation after the permission grant. startWebRTC runs first because it is what
     * initialises mEglBase. With no camera names, or when muted, the screen only shows the
     * disconnected state and no peer connection is built.
     */
    fun onPermissionsResult() {
        startWebRTC()
        if (isEricMuted || !::mEglBase.isInitialized) {
            setEricStateDisconnected()
        } else {
            setEricStateLoad()
            initPeerConnection(mEglBase)
            setupHeyGen()
        }
    }

    /**
     * Public entry that reports a denied permission through doError.
     */
    fun showPermissionError() {
        doError(SingletonContext.getString(R.string.check_permissions))
    }

    //NOTE: --- Settings & Runtime Fun ---------------------------------------------------------------
    private fun setupHeyGen() {
        // When a session is ready, its SDP offer is applied as the remote description, which leads
        // to createAnswer and then onCreateSuccess. A null sdp string is passed as an empty
        // string.
        getHeyGenNew {
            if (it) {
                mSessionWebRTC?.sdp?.let {
                    setRemoteDescription(it.sdp ?: "")
                }
            }
        }
    }

    /**
     * Same steps as setupHeyGen, reached from sendTextToEric while disconnected. It builds no new
     * peer connection, so when peerConnection is null setRemoteDescription does nothing.
     */
    private fun backToHeyGen() {
        getHeyGenNew { isReady ->
            if (isReady) mSessionWebRTC?.sdp?.let { setRemoteDescription(it.sdp ?: "") }
        }
    }

    //NOTE: --- Video States ---------------------------------------------------------------
    private fun setEricStateLoad() {
        // While disconnected the view shows loading; once ICE has connected, the connected state
        // is shown directly.
        if (isEricDisconnected) {
            mView.setEricStateLoad(mModel)
        } else {
            mView.setEricStateConnected(mModel)
        }
    }

    private fun setEricStateConnected() {
        // Staged transition run after ICE CONNECTED: a 1000 ms wait, a 500 ms fade, then the final
        // connected state another 500 ms later, about 1500 ms in total.
        mDisposable.add(
            Observable
                .just(true)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS, mRxSchedulers.androidThread())
                .subscribe {
                    mView.setEricStateConnectedFade(mModel, AppScope.DURATION_500)
                    mDisposable.add(
                        Observable
                            .just(true)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS, mRxSchedulers.androidThread())
                            .subscribe {
                                mView.setEricStateConnected(mModel)
                            }
                    )
                })
    }

    /**
     * Moves the view update onto the android thread, because callers include
     * onIceConnectionChange, which WebRTC invokes on its own threads.
     */
    private fun setEricStateDisconnected() {
        mDisposable.add(
            Observable
                .just(true)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    mView.setEricStateDisconnected(mModel)
                })
    }

    //NOTE: --- WebRTC ----------------------------------------------------------------------------
    private fun initWebRTCnError(message: String) {
        // Prefixes WebRTC errors before they go through doError.
        doError("WebRTC Error: $message")
    }

    /**
     * Scans the camera names for front-facing ones. Exactly one keeps its name; a second resets
     * the name to null and stops the scan. No capturer is created here; the scan only decides
     * whether to go on and set up the renderer.
     */
    private fun startWebRTC() {
        Timber.d("---WebRTC: 1")
        val enumerator = Camera1Enumerator(false)
        val deviceNames = enumerator.deviceNames
        var frontFacingCameraDeviceName: String? = null
        var isFrontFacingCameraAvailable = false
        for (deviceName in deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                frontFacingCameraDeviceName = deviceName
                if (!isFrontFacingCameraAvailable) {
                    isFrontFacingCameraAvailable = true
                } else {
                    frontFacingCameraDeviceName = null
                    break
                }
            }
        }
        // Aborts only when the camera list is empty. A device with a single back camera, for
        // example, has a null front name but a non-null first entry, so it continues. On abort
        // mEglBase stays uninitialised.
        if (frontFacingCameraDeviceName == null && deviceNames.firstOrNull() == null) {
            initWebRTCnError(SingletonContext.getString(R.string.the_device_has_no_camera))
            return
        }
        // One EGL context is shared by the remote renderer here and by the codec factories in
        // initPeerConnection.
        mEglBase = EglBase.create()
        mView.mRemoteView.init(mEglBase.eglBaseContext, null)
    }

    private fun initPeerConnection(eglBase: EglBase) {
        // The factory is initialised on every call. connectEric calls this again on each
        // reconnect, after disconnectEric has disposed the previous connection.
        PeerConnectionFactory.initialize(
            InitializationOptions
                .builder(mModel.context)
                .createInitializationOptions()
        )
        // The two flags of DefaultVideoEncoderFactory enable the Intel VP8 encoder and H264 high
        // profile.
        val encoderFactory = DefaultVideoEncoderFactory(
            eglBase.eglBaseContext, true, true
        )
        val decoderFactory = DefaultVideoDecoderFactory(eglBase.eglBaseContext)
        val peerConnectionFactory = PeerConnectionFactory
            .builder()
            .setVideoDecoderFactory(decoderFactory)
            .setVideoEncoderFactory(encoderFactory)
            .setOptions(PeerConnectionFactory.Options())
            .createPeerConnectionFactory()

        // Only STUN entries are configured, no TURN. The list is typed as nullable to match the
        // RTCConfiguration constructor.
        val stunServers: MutableList<IceServer?> = ArrayList()
        stunServers.add(
            PeerConnection.IceServer.builder("stun:203.0.113.10:3478")
                .createIceServer()
        )
        stunServers.add(
            PeerConnection.IceServer.builder("stun:stun2.l.google.com:19302")
                .createIceServer()
        )
        stunServers.add(
            PeerConnection.IceServer.builder("stun:stun.schlund.de")
                .createIceServer()
        )
        stunServers.add(
            PeerConnection.IceServer.builder("stun:74.125.140.127:19302")
                .createIceServer()
        )
        stunServers.add(
            PeerConnection.IceServer.builder("stun:[2A00:1450:400C:C08::7F]:19302")
                .createIceServer()
        )
        val rtcConfig = PeerConnection.RTCConfiguration(stunServers)
        // Unified Plan is required by the transceivers that onAddStream reads.
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN

        // This presenter receives all connection events. Later calls use ?. or a null check,
        // except onAddStream.
        peerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, this)
        // These are process-wide static audio settings in WebRtcAudioUtils, not per-connection
        // options.
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true)
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true)
    }

    override fun onSignalingChange(signalingState: PeerConnection.SignalingState?) {
        Timber.d("---WebRTC: 2")
        Timber.d("PeerConnection.Observer: onSignalingChange")
    }

    /**
     * Only DISCONNECTED and CONNECTED change state; every other ICE state is ignored. A disconnect
     * marks the session as not created, so the next getHeyGenNew requests a new session.
     */
    override fun onIceConnectionChange(iceConnectionState: IceConnectionState?) {
        if (iceConnectionState == IceConnectionState.DISCONNECTED) {
            Timber.d("---WebRTC: 3")
            Timber.d("onIceConnectionChange: DISCONNECTED")
            isEricDisconnected = true
            mSessionWebRTCCreated = false
            setEricStateDisconnected()
        } else if (iceConnectionState == IceConnectionState.CONNECTED) {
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

    override fun onIceGatheringChange(iceGatheringState: IceGatheringState?) {
        Timber.d("---WebRTC: 6")
        Timber.d("PeerConnection.Observer: onIceGatheringChange")
    }

    override fun onIceCandidatesRemoved(iceCandidates: Array<IceCandidate>?) {
        Timber.d("---WebRTC: 7")
        Timber.d("PeerConnection.Observer: onIceCandidatesRemoved")
    }

    /**
     * Ignores the stream argument and attaches the first receiving video track found among the
     * connection's transceivers to the remote renderer. If no transceiver has a video track, an
     * error is shown instead.
     */
    override fun onAddStream(mediaStream: MediaStream?) {
        Timber.d("---WebRTC: 8")
        Timber.d("PeerConnection.Observer: onAddStream")
        var videoTrack: VideoTrack? = null
        for (transceiver in peerConnection!!.transceivers) {
            val currentTrack = transceiver.receiver.track()
            if (currentTrack is VideoTrack) {
                videoTrack = currentTrack
                break
            }
        }
        if (videoTrack == null) {
            initWebRTCnError(SingletonContext.getString(R.string.strange))
            return
        }
        videoTrack.addSink(mView.mRemoteView)
    }

    override fun onRemoveStream(mediaStream: MediaStream?) {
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

    override fun onAddTrack(receiver: RtpReceiver?, mediaStreams: Array<MediaStream>?) {
        Timber.d("---WebRTC: 12")
        Timber.d("PeerConnection.Observer: onAddTrack")
    }

    /**
     * Only the latest candidate is kept; it is sent later by OnCreateSuccessStartCompletion.
     */
    override fun onIceCandidate(iceCandidate: IceCandidate) {
        Timber.d("---WebRTC: 13")
        mIceCandidate = iceCandidate
    }

    /**
     * Every created description becomes the local description. Only the first one per session,
     * while isNeedStreamStart is true, is posted through realtimeStart, and that success then
     * triggers the ICE step.
     */
    override fun onCreateSuccess(sessionDescription: SessionDescription?) {
        Timber.d("---WebRTC: 14")
        peerConnection?.setLocalDescription(this, sessionDescription)
        if (isNeedStreamStart && sessionDescription != null) {
            Timber.d("---WebRTC: 15")
            Timber.d("onCreateSuccess: getHeyGenStart")
            isNeedStreamStart = false
            getHeyGenStart(
                sessionDescription.description,
                OnCreateSuccessStartCompletion(this)
            )
        }
    }

    override fun onSetSuccess() {
        // The SdpObserver set and create results below are only logged; a failed answer does not
        // change the screen state.
        Timber.d("---WebRTC: 23")
        Timber.d("SdpObserver: onSetSuccess")
    }

    override fun onCreateFailure(s: String?) {
        Timber.d("---WebRTC: 24")
        Timber.d("SdpObserver: onCreateFailure " + s)
    }

    override fun onSetFailure(s: String?) {
        Timber.d("---WebRTC: 25")
        Timber.d("SdpObserver: onSetFailure " + s)
    }

    /**
     * The remote text is always treated as an OFFER, and the answer is requested right after it is
     * set. The answer arrives in onCreateSuccess.
     */
    private fun setRemoteDescription(description: String) {
        if (peerConnection != null) {
            Timber.d("---WebRTC: 26")
            peerConnection!!.setRemoteDescription(
                this, SessionDescription(SessionDescription.Type.OFFER, description)
            )
            peerConnection?.createAnswer(this, MediaConstraints())
        }
    }

    //NOTE: --- Connect & Disconnect Eric -------------------------------------------------------
    private fun updateVideoStream() {
        // Two modes. If a pre-recorded player is connected on an unread notification thread, the
        // button only pauses or resumes that player and its mute icon. Otherwise it tears down or
        // rebuilds the live stream.
        if (mView.isPlayerConnected && mModel.isEricNotificationThread() && !mModel.isEricNotificationMessageRead()) {
            if (isEricMuted) {
                isEricMuted = false
                mView.updateVideoPlayerState(true, false)
                mView.updateMuteButton(false)
            } else {
                isEricMuted = true
                mView.updateVideoPlayerState(false, false)
                mView.updateMuteButton(true)
            }
        } else {
            if (isEricMuted) {
                isEricMuted = false
                connectEric()
            } else {
                isEricMuted = true
                // Clears the pending bot text before the stream is torn down.
                mModel.setEricMessage("")
                disconnectEric()
            }
        }
    }

    /**
     * Rebuilds a peer connection and requests a session. It relies on mEglBase from an earlier
     * successful startWebRTC.
     */
    private fun connectEric() {
        initPeerConnection(mEglBase)
        setupHeyGen()
        setEricStateLoad()
        mView.updateMuteButton(false)
    }

    /**
     * The peer connection is closed and every handshake flag is reset only after the stop call
     * completes. The disconnected view and mute icon update immediately, without waiting.
     */
    private fun disconnectEric() {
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

    //NOTE: --- THREADS ---------------------------------------------------------------------------
    private fun selectThreads() {
        // The history sheet also opens with zero threads while a notification message is still
        // unread, so its new-message row stays reachable.
        if (mModel.threadsSize > 0 || !mModel.isEricNotificationMessageRead()) {
            showThreadsBottomSheetsDialog()
        } else {
            doError(SingletonContext.getString(R.string.no_chat_history))
        }
    }

    /**
     * Clears both the model's messages and the list on screen; the flag tells the model whether
     * the next send starts a new thread.
     */
    private fun initNewThread(isNewThread: Boolean) {
        mModel.isNewThread = isNewThread
        mModel.clearMessages()
        mView.clearList()
    }



    //NOTE: --- NETWORK CALLS ---------------------------------------------------------------------
    @SuppressLint("CheckResult")
    private fun getMessages() {
        // When the model allows it, loading is chained: the profile first, then, whatever its
        // outcome, the service account with GetMessagesBotsHandler as its completion. Otherwise
        // only the skeleton is hidden.
        if (mModel.isAISocialAvailable()) {
            getNowAIProfile(GetMessagesNowAIProfileCompletion(this))
        } else {
            hideSkeleton()
        }
    }

    @SuppressLint("CheckResult")
    private fun getServiceAccount(completion: (isSuccess: Boolean) -> Unit) {
        mDisposable.add(mModel.botServiceAccount!!
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                val response = it!!.body()
                if (response != null) {
                    mModel.setServiceAccount(response)
                    completion(true)
                } else {
                    completion(false)
                    doError(it)
                }
            }, {
                completion(false)
                doError(it)
            }))
    }

    @SuppressLint("CheckResult")
    fun getBots(completion: (isSuccess: Boolean) -> Unit) {
        mDisposable.add(mModel.bots!!
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                val response = it!!.body()
                if (response != null) {
                    val bots = ArrayList(response.filterNotNull())
                    mModel.setBots(bots)
                    if (bots.size > 0) mModel.setCurrentBot(bots[0])
                    completion(true)
                } else {
                    completion(false)
                    doError(it)
                }
            }, {
                completion(false)
                doError(it)
            }))
    }

    @SuppressLint("CheckResult")
    fun getThreads(completion: (isSuccess: Boolean) -> Unit) {
        mDisposable.add(mModel.threads!!
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                val response = it!!.body()
                isThreadsAvailable = true
                if (response != null) {
                    val threads = ArrayList(response.filterNotNull())
                    mModel.setThreads(threads)
                    if (threads.size > 0) mModel.setCurrentThread(threads[0])
                    completion(true)
                } else {
                    completion(false)
                    doError(it)
                }
            }, {
                isThreadsAvailable = true
                completion(false)
                doError(it)
            }))
    }

    @SuppressLint("CheckResult")
    fun messages() {
        mDisposable.add(mModel.botChatMessages!!
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                val response = it!!.body()
                if (response != null) {
                    val messages = mModel.modifyListMessages(response)
                    mModel.addCashMessages(messages)
                    mView.setIsLoaded(mModel.isLastPage)
                    mView.initList(messages)
                } else {
                    mView.setIsLoaded(true)
                    mView.initList(ArrayList())
                }
                hideSkeleton()
            }, {
                hideSkeleton()
                doError(it)
            }))
    }

    @SuppressLint("CheckResult")
    private fun getNowAIProfile(completion: (isSuccess: Boolean) -> Unit) {
        mDisposable.add(mModel.nowAIProfile!!
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                val response = it!!.body()
                if (response != null) {
                    mModel.setNowAIProfile(response)
                    completion(true)
                } else {
                    completion(false)
                }
            }, {
                completion(false)
                doError(it)
            })
        )
    }

    @SuppressLint("CheckResult")
    private fun sendMessage(message: String) {
        mDisposable.add(
            Observable
                .just(true)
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
                        mModel
                            .sendMessage(message)!!
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .flatMap {
                                // Any non-200 code ends the chain with Observable.empty, so the
                                // final subscribe never runs; progress is hidden here instead.
                                if (it!!.code() == 200) {
                                    mView.mTextMessage.setText("")
                                    mModel.isNewThread = false
                                    return@flatMap mModel.threads!!
                                } else {
                                    mView.hideProgress()
                                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                                    return@flatMap Observable.empty()
                                }
                            }
                            .flatMap {
                                if (it!!.code() == 200) {
                                    val threads = it.body()
                                    if (threads != null) {
                                        val modifyThreads = ArrayList(threads.filterNotNull())
                                        mModel.setThreads(modifyThreads)
                                        if (modifyThreads.size > 0) {
                                            val selectedThread = mModel.findThreadByID(
                                                modifyThreads, mModel.selectedThread?.id
                                            )
                                            mModel.setCurrentThread(selectedThread)
                                        }
                                    }
                                    return@flatMap mModel.botChatMessage!!
                                } else {
                                    mView.hideProgress()
                                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                                    return@flatMap Observable.empty()
                                }
                            }
                            .flatMap {
                                val botChatMessages = it!!.body()
                                if (botChatMessages != null) {
                                    // Index 0 of the transformed pair is used as the bot reply;
                                    // the final subscribe below also reads index 1 as the user
                                    // message.
                                    val eric = mModel.modifyMessage(botChatMessages)
                                    sendTextToEric(eric[0])
                                }
                                Observable.just(it)
                            }
                            .delay(AppScope.DURATION_3000, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({
                                val botChatMessages = it!!.body()
                                if (botChatMessages != null) {
                                    val messages = mModel.modifyMessage(botChatMessages)
                                    mModel.addSentMessage(messages)
                                    val eric = messages[0]
                                    val user = messages[1]
                                    // The user message is appended before the bot reply.
                                    mView.updateList(user)
                                    mView.updateList(eric)
                                    // Sending in an unread notification thread marks that
                                    // notification as dismissed on the server.
                                    if (!mModel.isEricNotificationMessageRead() && mModel.isEricNotificationThread()) {
                                        postNowWhatAction()
                                    }
                                    scrollChatBottomListener()
                                } else {
                                    doError(it)
                                }
                                mView.hideProgress()
                                // Reset after every send, including one whose body was null.
                                mView.setIsLoaded(false)
                            }, {
                                mView.hideProgress()
                                doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                            }))
                })
    }

    @SuppressLint("CheckResult")
    private fun postNowWhatAction() {
        mDisposable.add(
            mModel.postNowWhatAction("UserDismissed")!!
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({

                    mView.updateVideoPlayerState(isPlay = false, isStop = true)
                    mView.setVideoViewVisibility(isVisible = false, isInitial = false)
                    mModel.setEricNotificationMessageRead(true)
                    mModel.setIsNewMessageFromEricNotification(false)
                    EventBus.getDefault().post(WorreMessageEvent())
                    Timber.d("SORTED TEAMS - ERIC NEW MESSAGE - TEAM EXPERT AI 1")
                }, {
                    Timber.d("USER_DISMISSED ERROR")
                })
        )
    }
    //NOTE: --- HEY GEN API -------------------------------------------------------------------
    private fun getHeyGenNew(completion: (isReady: Boolean) -> Unit) {
        if (mSessionWebRTCCreated) {
            completion(true)
            return
        }
        mDisposable.add(mModel.realtimeNew()!!
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                val response = it!!.body()
                if (response != null) {
                    mSessionWebRTC = response
                    mSessionWebRTCCreated = true
                    completion(true)
                } else {
                    mSessionWebRTCCreated = false
                    completion(false)
                    initHeyGenError(it.code())
                }
            }, {
                if (it is SocketTimeoutException) {
                    mSessionWebRTCCreated = false
                    completion(false)
                    initHeyGenError(1)
                } else {
                    mSessionWebRTCCreated = false
                    completion(false)
                    doError(it)
                }
            }))
    }

    /**
     * Posts the local answer SDP for the current session; codes 200 through 204 count as success.
     * Does nothing when there is no session.
     */
    private fun getHeyGenStart(sdp: String, completion: (isReady: Boolean) -> Unit) {
        mSessionWebRTC?.let {
            val subscribe = mModel.realtimeStart(it, sdp)!!
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val code = it!!.code()
                    if (code in 200..204) {
                        completion(true)
                    } else {
                        completion(false)
                        initHeyGenError(it.code())
                    }
                }, {
                    completion(false)
                    doError(it)
                })
            mDisposable.add(subscribe)
            // After 5000 ms the start request is disposed if it is still pending, and its
            // completion is then never called.
            mDisposable.add(
                (Observable.just(!subscribe.isDisposed).delay(
                    AppScope.DURATION_5000, TimeUnit.MILLISECONDS
                )).subscribe { disposed ->
                    if (!subscribe.isDisposed) {
                        subscribe.dispose()
                    }
                })
        }
    }

    /**
     * Sends the candidate for the current session. Each non-2xx response re-sends it until
     * iceCounter reaches 10, so the 11th failure reports offline. A thrown error stops at once
     * without retrying.
     */
    private fun getHeyGenIce(ice: IceCandidate, completion: (isReady: Boolean) -> Unit) {
        mSessionWebRTC?.let {
            mDisposable.add(
                mModel.realtimeIce(it, ice)!!
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({
                        val code = it!!.code()
                        if (code in 200..204) {
                            completion(true)
                        } else {
                            if (iceCounter < MAX_ICE_COUNTER) {
                                iceCounter++
                                getHeyGenIce(ice, completion)
                            } else {
                                completion(false)
                                initHeyGenError(it.code())
                            }
                        }
                    }, {
                        completion(false)
                        doError(it)
                    }))
        }
    }

    /**
     * Public. Requests a task on the current session and delays the result by 2000 ms before
     * calling completion. Codes 200 through 204 count as success; other codes show the offline
     * state.
     */
    fun getHeyGenTask(completion: (isReady: Boolean) -> Unit) {
        mSessionWebRTC?.let {
            mDisposable.add(mModel.realtimeTask(it)!!
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS, mRxSchedulers.androidThread())
                .subscribe({
                    val code = it!!.code()
                    if (code in 200..204) {
                        completion(true)
                    } else {
                        completion(false)
                        initHeyGenError(it.code())
                    }
                }, {
                    completion(false)
                    doError(it)
                }))
        }
    }

    /**
     * The completion runs once whether the stop call returns a body, none, or an error, and
     * immediately when no session exists. mSessionWebRTC itself is kept.
     */
    private fun getHeyGenStop(completion: () -> Unit) {
        if (mSessionWebRTC != null) {
            mDisposable.add(mModel.realtimeStop(mSessionWebRTC!!)!!
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val message = it!!.body()
                    if (message != null) {
                        completion()
                    } else {
                        completion()
                    }
                }, {
                    completion()
                    doError(it)
                }))
        } else {
            completion()
        }
    }

    /**
     * Logs the code and switches the view to its offline state.
     */
    private fun initHeyGenError(code: Int) {
        Timber.d("HeyGen Error: $code")
        mView.setEricStateOffline(mModel)
    }

    //NOTE: --- UTILS ---------------------------------------------------------------------------------

    private fun sendTextToEric(ericMessage: EricAIBotHistoryResponseElement) {
        // While muted the reply is dropped. Otherwise the model's message is set before either the
        // session setup is re-run, when disconnected, or a task is sent on the live session.
        if (!isEricMuted) {
            mModel.setEricMessage(ericMessage.message ?: "")
            if (isEricDisconnected) {
                backToHeyGen()
            } else {
                getHeyGenTask(SendTextToEricHandler)
            }
        }
    }

    /**
     * Same as the element overload, but it waits 4000 ms first and checks the mute and disconnect
     * flags when the timer fires, not when it is called.
     */
    @SuppressLint("CheckResult")
    private fun sendTextToEric(ericMessage: String) {
        mDisposable.add(Observable
            .just(true)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .delay(AppScope.DURATION_4000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                if (!isEricMuted) {
                    mModel.setEricMessage(ericMessage)
                    if (isEricDisconnected) {
                        backToHeyGen()
                    } else {
                        getHeyGenTask(SendTextToEricDelayedHandler)
                    }
                }
            }, {
                Timber.d("-------------------------")
            }))
    }

    //NOTE: --- GO CHAT BOTTOM --------------------------------------------------------------------------
    @SuppressLint("CheckResult")
    private fun scrollChatBottomListener() {
        // The 500 ms delay lets the list apply the appended messages before it scrolls.
        mDisposable.add(Observable
            .just(mView)
            .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ mView.scrollToBottom() }, ::doError))
    }

    /**
     * Advances the model's page and reloads messages.
     */
    override fun onLoadMore() {
        Timber.d("LOAD MORE AI MESSAGES")
        mModel.incrementPaging()
        messages()
    }

    @SuppressLint("CheckResult")
    private fun selectMessage() {
        // The UI is blocked while the editor sheet is built, and unblocked after show.
        mModel.blockUi()
        val context = mModel
            .context
        context ?: return
        val mBottomSheetDialog = BottomSheetDialog(
            context, R.style.FixedSheetDialog
        )
        val view = mBottomSheetDialog.layoutInflater.inflate(R.layout.sf_eric_message_layout, null)
        mBottomSheetDialog.setContentView(view)
        mBottomSheetDialog.setCancelable(true)

        mBottomSheetDialog.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }

        // skipCollapsed makes the sheet go straight to expanded, with no collapsed step.
        mBottomSheetDialog.behavior.skipCollapsed = true
        mBottomSheetDialog.behavior.peekHeight = dpToPx(
            mModel.context,
            SingletonContext.getScreenSize().y
        )

        //NOTE: --- CONTENT --------------------------------------------------------------------

        val textInput = mBottomSheetDialog.findViewById<EditText>(R.id.ed_message)
        // The editor starts with the main input's text. Both close and send copy the editor text
        // back through updateMessage.
        textInput?.setText(mView.mTextMessage.text.toString())
        textInput?.setHint(SingletonContext.getString(R.string.write_your_ai_request_here))
        textInput?.isFocusableInTouchMode = true
        textInput?.requestFocus()

        val btn_left = mBottomSheetDialog.findViewById<TextView>(R.id.btn_left)
        val content = SpannableString(SingletonContext.getString(R.string.clear_text))
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        btn_left?.text = content
        btn_left?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))

        btn_left?.setOnClickListener { textInput?.text = SpannableStringBuilder("") }

        val btn_right = mBottomSheetDialog.findViewById<AppCompatImageView>(R.id.btn_right)
        btn_right
            ?.setOnClickListener {
                // While the stream is disconnected, the send re-arms isNeedStreamStart so that the
                // next created answer is posted through realtimeStart again.
                if (isEricDisconnected) {
                    isNeedStreamStart = true
                }
                val message = textInput?.text
                if (!RawTextUtils.isEmpty(message)) {
                    sendMessage(message.toString())
                }
                // sendMessage clears the main input only after a 200 response, so this copy-back
                // runs first and shows the sent text until then.
                mView.updateMessage(textInput?.text.toString())
                mBottomSheetDialog
                    .dismiss()
            }

        val iv_close = mBottomSheetDialog.findViewById<ImageView>(R.id.img_close)
        iv_close?.setOnClickListener {
            mView.updateMessage(textInput?.text.toString())
            mBottomSheetDialog
                .dismiss()
        }

        //NOTE: --- Right Content Handler -------------------------------------------------------------------------------------------------------
        if (textInput != null) {
            // The send button's enabled, clickable and activated state and its tint follow whether
            // the editor holds text. textChanges emits the current text on subscribe, so the state
            // is already right when the sheet opens.
            mDisposable.add(RxTextView.textChanges(textInput)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe { charSequence ->
                    val isTextEnabled = !RawTextUtils.isEmpty(textInput.text)
                    btn_right?.isEnabled = isTextEnabled
                    btn_right?.isClickable = isTextEnabled
                    btn_right?.isActivated = isTextEnabled

                    if (isTextEnabled) {
                        btn_right?.imageTintList = ColorStateList.valueOf(
                            SingletonContext.getColor(R.color.imageWhiteEnabledTint)
                        )
                    } else {
                        btn_right?.imageTintList = ColorStateList.valueOf(
                            SingletonContext.getColor(R.color.imageWhiteDisabledTint)
                        )
                    }
                })
        }
        mBottomSheetDialog.show()
        mModel.unblockUi()
    }

    /**
     * Public. Hides the skeleton after a fixed 2 second timer, using AndroidSchedulers directly
     * instead of mRxSchedulers.
     */
    @SuppressLint("CheckResult")
    fun hideSkeleton() {
        mDisposable.add(Completable.timer(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView.hideSkeleton()
            }, ::doError))
    }

    //NOTE: --- THREADS SELECT & INIT FUN ----------------------------------------------------------
    @SuppressLint("CheckResult")
    fun showThreadsBottomSheetsDialog() {
        // Builds the thread history sheet. The empty state, list and new-message row views must
        // exist in eric_threads_layout, since each is asserted non-null.
        val context = mModel
            .context
        context ?: return
        val mBottomSheetDialog = BottomSheetDialog(
            context, R.style.SheetDialog
        )
        val view = mBottomSheetDialog.layoutInflater.inflate(R.layout.eric_threads_layout, null)
        mBottomSheetDialog.setContentView(view)
        mBottomSheetDialog.setCancelable(true)

        mBottomSheetDialog.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }

        mBottomSheetDialog.behavior.skipCollapsed = true
        mBottomSheetDialog.behavior.peekHeight = dpToPx(
            mModel.context,
            SingletonContext.getScreenSize().y
        )

        //NOTE: --- CONTENT --------------------------------------------------------------------
        val emptyState = mBottomSheetDialog
            .findViewById<RelativeLayout>(R.id.rl_emptyThreads)
        emptyState!!

        val listContent = mBottomSheetDialog
            .findViewById<RecyclerView>(R.id.recycler_view)
        listContent!!
        initMenuHeight(listContent, mModel.threadsSize)

        val newMessage = mBottomSheetDialog
            .findViewById<ConstraintLayout>(R.id.cl_newMessageContainer)
        newMessage!!

        // The new-message row shows only while the notification message is unread. Its click opens
        // the notification thread unless it is already the active one, then closes the sheet after
        // 500 ms.
        if (mModel.isEricNotificationMessageRead()) {
            newMessage.visibility = GONE
            newMessage.setOnClickListener(null)
        } else {
            newMessage.visibility = VISIBLE
            newMessage.setOnClickListener {
                mModel.addStatisticList("New Eric’sAI Message window")
                if (!mModel.isEricNotificationThread() || !mModel.isNewMessageFromEricNotification()) {
                    mModel.setIsEricNotificationThread(true)
                    mModel.setIsNewMessageFromEricNotification(true)
                    openEricNotificationThread()
                }
                mDisposable.add(
                    Observable
                        .just(mView)
                        .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({
                            mBottomSheetDialog.dismiss()
                        }, ::doError))
            }
        }

        // A new subject and adapter are created on every open; the adapter emits thread actions
        // into the subject.
        var iTeamAI = PublishSubject.create<TeamExpertAIThreadActionModel>()
        mEricThreadsAdapter = TeamExpertAIThreadsAdapter(iTeamAI)
        listContent.layoutManager = LinearLayoutManager(mModel
            .context)
        listContent.adapter = mEricThreadsAdapter

        //NOTE: --- Threads Adapter Actions ----------------------------------------------------
        mDisposable.add(iTeamAI
            .subscribe { action ->
                mView.showSkeleton()
                mModel.setIsEricNotificationThread(false)
                mModel.setIsNewMessageFromEricNotification(false)
                initNewThread(false)
                mModel.setCurrentThread(action.thread)
                mView.updateVideoPlayerState(false, true)
                mView.setVideoViewVisibility(false, false)
                if (!isEricMuted) {
                    setEricStateLoad()
                } else {
                    setEricStateDisconnected()
                }
                mModel.addStatisticList("Eric AI Chat History Dialog")
                messages()
                mDisposable.add(
                    Observable
                        .just(mView)
                        .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({
                            mBottomSheetDialog.dismiss()
                        }, ::doError)
                )
            })

        val iv_close = mBottomSheetDialog.findViewById<ImageView>(R.id.img_close)
        iv_close?.setOnClickListener { mBottomSheetDialog.dismiss() }

        //NOTE: --- LOGIC -------------------------------------------------------------------------
        if (mModel.threadsArray != null) {
            if (mModel.threadsArray!!.size > 0) {
                emptyState.visibility = GONE
            } else {
                emptyState.visibility = VISIBLE
            }
        } else {
            emptyState.visibility = VISIBLE
        }
        val conversationModels = mModel.threadsArray
        val currentThread = mModel.selectedThread
        // The adapter receives the threads and the selected thread's id, or null when no thread is
        // current.
        mEricThreadsAdapter.setData(conversationModels, currentThread?.id)
        mBottomSheetDialog.show()
    }

    /**
     * Public. Starts a fresh thread in notification mode and shows the video, playing it unless
     * muted. The list holds a single locally built message with the model's notification text.
     */
    fun openEricNotificationThread() {
        initNewThread(true)
        mModel.setCurrentThread(null)
        mModel.setIsNewMessageFromEricNotification(true)
        mView.setVideoViewVisibility(isVisible = true, isInitial = false)
        if (!isEricMuted) mView.playVideo()
        val model = EricAIBotHistoryResponseElement()
        model.mMessageType = 2
        model.message = mModel.getEricNotificationMessage()
        val list = ArrayList<EricAIBotHistoryResponseElement>()
        list.add(model)
        mView.initList(list)
        hideSkeleton()
    }

    /**
     * Sets the list height: 1 to 7 threads get one row per item plus header and search space; 0 or
     * 8 and more get 640 dp. For example, 3 threads give 3 × 78 + 16 + 100 = 350 dp, each part
     * converted to px separately; 7 give 662 dp.
     */
    private fun initMenuHeight(list: RecyclerView, size: Int) {
        val layoutParams = list.layoutParams
        if (size in 1..7) {

            val espaceInPX = dpToPx(
                mModel
                    .context, this.HEADER_SPACE
            )

            val searchViewInPX = dpToPx(
                mModel
                    .context, this.SEARCH_VIEW
            )

            layoutParams.height = (((size * dpToPx(
                mModel
                    .context, this.ITEM_SIZE
            )) + espaceInPX) + searchViewInPX)
            list.layoutParams = layoutParams
        } else {
            layoutParams.height = dpToPx(
                mModel
                    .context, this.MAX_MENU_SIZE
            )
            list.layoutParams = layoutParams
        }
    }

    //NOTE: --- Web RTC Callbacks --------------------------------------------------------------------------------------------------------------------------------------------------
    private class OnCreateSuccessStartCompletion(private val p: TeamExpertAIPresenter) :
        ((Boolean) -> Unit) {
        /**
         * Runs after realtimeStart on the presenter p. On success, if the ICE step has not run and
         * a candidate is stored, it sends that candidate once. With no candidate yet,
         * isNeedIceStart stays true.
         */
        override fun invoke(isReady: Boolean) {
            Timber.d("---WebRTC: 16")
            if (isReady) {
                Timber.d("---WebRTC: 17")
                Timber.d("onSetSuccess: getHeyGenStart")
                if (p.isNeedIceStart) {
                    if (p.mIceCandidate != null) {
                        Timber.d("---WebRTC: 18")
                        p.isNeedIceStart = false
                        p.getHeyGenIce(p.mIceCandidate!!, OnCreateSuccessIceHandler(p))
                    }
                }
            }
        }
    }

    //NOTE: --- Network Callbacks --------------------------------------------------------------------------------------------------------------------------------------------------
    private class GetMessagesNowAIProfileCompletion(private val p: TeamExpertAIPresenter) :
        ((Boolean) -> Unit) {
        /**
         * Ignores isSuccess, so a failed profile load still continues to the service account with
         * GetMessagesBotsHandler.
         */
        override fun invoke(isSuccess: Boolean) {
            p.getServiceAccount(GetMessagesBotsHandler(p))
        }
    }

    /**
     * Public. Only when the model asks to save player state: PAUSE stores the current position, or
     * 0 when it is null, and RESUME restarts playback from the stored position.
     */
    fun activityEvent(activityEvent: FragmentEvent) {
        if (mModel.isNeedSavePlayerState()) {
            if (activityEvent == FragmentEvent.PAUSE) {
                val videoPlayPosition = mView.getVideoPlayPosition()
                Timber.d("EricW notification FragmentEvent logic: PAUSE $videoPlayPosition")
                mModel.saveVideoPlayPosition(videoPlayPosition ?: 0L)
            } else if (activityEvent == FragmentEvent.RESUME) {
                Timber.d("EricW notification FragmentEvent logic: RESUME PLAY")
                mView.startPlayFromPosition()
            }
        }

    }

    /**
     * Public. Moves the new-message view update onto the android thread; errors are ignored.
     */
    fun setNewEricMessageState() {
        Timber.d("ERIC W NEW MESSAGE - CHAT 2")
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mView.setNewEricMessageState(mModel)
                }, {
                })
        )
    }
}
