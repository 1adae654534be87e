/*
 * Runs a chat screen with an AI bot and, next to it, a WebRTC video stream that speaks the bot's
 * replies. init restores notification flags, wires the clicks, asks for the audio permission and
 * starts the profile → service account → messages load. onPermissionsResult builds the EGL context
 * and the peer connection, then getTeam → getHeyGenNew creates a remote session.
 * setRemoteDescription answers an offer, and onCreateSuccess posts that answer through
 * getHeyGenStart and then one ICE candidate through getHeyGenIce. sendMessage posts user text,
 * refreshes the threads, fetches the reply, forwards it to the stream and then updates the list.
 * The flags below are shared between the peer connection observer callbacks and the click
 * handlers, disconnectEric resets them, and every subscription goes into mDisposable.
 */
package com.prilenix.leads.c_main.view.c_ai_eric.core

import android.Manifest
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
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
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.ai.WorreMessageEvent
import com.prilenix.leads._base_leadsy.eventbus.app.UpdateSoundConnectionEvent
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.EricAIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.SessionWebRTC
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.StatusHeyGenResponse
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.c_main.view.c_ai_eric.EricAIActivity
import com.prilenix.leads.c_main.view.c_ai_eric.list.EricThreadActionModel
import com.prilenix.leads.c_main.view.c_ai_eric.list.EricThreadsAdapter
import com.prilenix.leads.c_main.view.c_sales_pro.core.EricAIModel
import com.prilenix.leads.c_main.view.c_sales_pro.core.EricAIView
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.EricAIScope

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
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack
import org.webrtc.voiceengine.WebRtcAudioUtils

import timber.log.Timber

class EricAIPresenter(
    private val mView: EricAIView,
    val mModel: EricAIModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable,
) : BasePresenter(schedulers, disposable, mView, mModel),
    OnLoadMoreListener,
    PeerConnection.Observer, SdpObserver {

    /**
     * HEADER_SPACE, SEARCH_VIEW and ITEM_SIZE are dp amounts that initMenuHeight adds together to
     * size the threads list for one to seven threads.
     */
    private val HEADER_SPACE = 16

    private val SEARCH_VIEW = 100

    private val ITEM_SIZE = 78

    /**
     * Fixed dp height for the threads list when there are no threads or more than seven.
     */
    private val MAX_MENU_SIZE = 640

    /**
     * Upper bound on the re-sends that getHeyGenIce makes after non-2xx responses; it is checked
     * against iceCounter.
     */
    private val MAX_ICE_COUNTER = 10

    /**
     * Set only by startWebRTC, and only after its camera check passes, so onPermissionsResult
     * tests isInitialized before it uses the value.
     */
    private lateinit var mEglBase: EglBase
    /**
     * Null until initPeerConnection runs and again after disconnectEric; the observer callbacks
     * and setRemoteDescription act on it.
     */
    private var peerConnection: PeerConnection? = null
    /**
     * Holds only the most recent candidate from onIceCandidate; this single candidate is the one
     * that getHeyGenIce sends.
     */
    private var mIceCandidate: IceCandidate? = null
    /**
     * Session returned by getHeyGenNew; getHeyGenStart, getHeyGenIce and getHeyGenTask do nothing
     * while it is null, and getHeyGenStop then only runs its completion.
     */
    var mSessionWebRTC: SessionWebRTC? = null
    /**
     * When true, getHeyGenNew skips the network request. It is set on session creation and on ICE
     * CONNECTED, and cleared on DISCONNECTED, on a failed creation and in disconnectEric.
     */
    private var mSessionWebRTCCreated: Boolean = false
    /**
     * Toggled by updateVideoStream; while true, bot replies are not forwarded to the stream and a
     * thread switch shows the disconnected state.
     */
    private var isEricMuted = false
    /**
     * Starts true and is cleared only when ICE reports CONNECTED; sendTextToEric uses it to choose
     * between reconnecting and sending a task directly.
     */
    private var isEricDisconnected = true
    /**
     * Turns true five seconds after init; until then, video-state clicks are ignored unless the
     * screen came from a notification.
     */
    private var isVideoStateButtonAvailable: Boolean = false
    /**
     * isNeedIceStart and isNeedStreamStart are one-shot guards in onCreateSuccess, so only the
     * first answer SDP and the first ICE candidate are posted per connection; disconnectEric sets
     * both back to true.
     */
    private var isNeedIceStart: Boolean = true
    private var isNeedStreamStart: Boolean = true
    /**
     * Counts ICE re-sends across every getHeyGenIce call; only disconnectEric resets it to zero.
     */
    private var iceCounter = 0
    /**
     * Becomes true once getThreads finishes, whether it succeeds or fails, and gates the threads
     * title click.
     */
    private var isThreadsAvailable: Boolean = false
    /**
     * A new adapter is created each time showThreadsBottomSheetsDialog runs.
     */
    private lateinit var mEricThreadsAdapter: EricThreadsAdapter

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Both the new-message flag and the notification-thread flag are read from the same
        // IS_ERIC_NOTIFICATION_VALUE key.
        if ((savedInstanceState != null) && savedInstanceState!!.containsKey(EricAIScope.IS_ERIC_NOTIFICATION_VALUE)) {
            mModel.setIsNewMessageFromEricNotification(savedInstanceState.getBoolean(EricAIScope.IS_ERIC_NOTIFICATION_VALUE))
            mModel.setIsEricNotificationThread(savedInstanceState.getBoolean(EricAIScope.IS_ERIC_NOTIFICATION_VALUE))
            mModel.setExpertTeamID(savedInstanceState.getInt(EricAIScope.EXPERT_TEAM_ID_VALUE))
            // Emptying the bundle means any later reader of it finds none of these keys.
            savedInstanceState.clear()
        } else {
            mModel.onBackPressedActivity()
        }

        mView.initView(this, mModel)

        // Delayed one-shot that enables the video-state button after AppScope.DURATION_5000 ms;
        // the emission is delivered on the Android thread.
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .delay(AppScope.DURATION_5000, TimeUnit.MILLISECONDS)
                .subscribe {
                    isVideoStateButtonAvailable = true
                })

        // Below API 33, checkWebRTCPermission goes straight to onPermissionsResult, so WebRTC
        // setup starts here, while getMessages starts its network chain in parallel.
        respondToClick()
        checkWebRTCPermission()
        getMessages()

        // The statistics label depends on whether the screen was opened for a new bot message from
        // a notification.
        if (mModel.isNewMessageFromEricNotification()) {
            mModel.addStatisticList("New Eric’sAI Message window")
        } else {
            mModel.addStatisticList("EricAI")
        }

        // Posts the event with true; any subscribers receive it through the default EventBus.
        EventBus.getDefault().post(UpdateSoundConnectionEvent(true))
    }

    override fun onDestroy() {
        // The renderer is released right away. Disposing the peer connection and calling
        // super.onDestroy wait for getHeyGenStop's completion, which runs after success, after an
        // error and also when no session exists.
        mView.mRemoteView.release()
        getHeyGenStop {
            peerConnection?.dispose()
            super.onDestroy()
        }
    }

    private fun respondToClick() {
        // throttleFirst drops every click that arrives within one second of the previous accepted
        // one, whatever view id it carries; each id below is then checked on its own.
        mDisposable.add(mView.onClicks()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                // Sends the main text field's content only when it is not empty; the field is
                // cleared later, only after the post returns 200.
                if (it == R.id.iv_send_action) {
                    val mString = mView.mTextMessage.text.toString()
                    if (!RawTextUtils.isEmpty(mString)) {
                        sendMessage(mString)
                    }
                }

                if (it == R.id.iv_home) {
                    mModel.onBackPressedActivity()
                }

                // Opens the compose bottom sheet, logging a separate statistic first when the
                // current thread is the notification thread.
                if (it == R.id.v_clickable) {
                    if (mModel.isEricNotificationThread) {
                        mModel.addStatisticList("New Eric’s Message Prepare Response window")
                    }
                    selectMessage()
                }

                // Clicks are ignored until getThreads has finished at least once.
                if (it == R.id.tv_title_action_threads) {
                    if (isThreadsAvailable) {
                        selectThreads()
                        mModel.addStatisticList("Eric AI Chat History")
                    }
                }

                // Starts a blank thread: hides the video player, leaves notification mode, clears
                // the cached and shown messages and drops the current thread.
                if (it == R.id.tv_title_action_new_thread) {
                    mView.updateVideoPlayerState(false, true)
                    mView.setVideoViewVisibility(false, false)
                    mModel.setIsEricNotificationThread(false)
                    initNewThread(true)
                    mModel.setCurrentThread(null)
                    mModel.addStatisticList("Eric AI New Chat")
                }

                // A screen opened from a notification toggles the video at once; otherwise the
                // toggle waits for the five-second flag set in init.
                if (it == R.id.iv_videoState) {
                    if (mModel.isNewMessageFromEricNotification()) {
                        updateVideoStream()
                    } else {
                        if (isVideoStateButtonAvailable) {
                            updateVideoStream()
                        }
                    }
                }
            }) { doError(it as Throwable) })
    }

    private fun checkWebRTCPermission() {
        // On API 33 and later, MODIFY_AUDIO_SETTINGS is requested through the hosting
        // EricAIActivity with the model's listener; below that, setup proceeds without a request.
        if (Build.VERSION.SDK_INT >= 33) {
            (mModel.getActivity() as EricAIActivity)
                .requestPermission(mModel.permitionListener as PermissionListener, Manifest.permission.MODIFY_AUDIO_SETTINGS)
        } else {
            onPermissionsResult()
        }
    }

    /**
     * startWebRTC returns before creating mEglBase when no camera is found, so the isInitialized
     * check turns that case, as well as a muted state, into the disconnected view instead of a
     * connection attempt.
     */
    fun onPermissionsResult() {
        startWebRTC()
        if (isEricMuted || !::mEglBase.isInitialized) {
            setEricStateDisconnected()
        } else {
            // Shows loading, or connected if ICE is already up, then builds a fresh peer
            // connection and starts the team and session chain that leads to the offer and answer
            // exchange.
            setEricStateLoad()
            initPeerConnection(mEglBase)
            setupHeyGen()
        }
    }

    fun showPermissionError() {
        // Shows the localized check-permissions text through the base presenter's doError.
        doError(SingletonContext.getString(R.string.check_permissions))
    }

    /**
     * Order is team, then session, then SetupHeyGenSdpCallback. The session step runs even when the
     * team step reports false, and the completion receives the session result.
     */
    private fun setupHeyGen() {
        // The completion object receives this presenter so it can continue the connection flow
        // once the session result arrives.
        getTeam {
            getHeyGenNew(SetupHeyGenSdpCallback(this))
        }
    }

    private fun backToHeyGen() {
        // Runs the same team and session chain as setupHeyGen with a different completion;
        // sendTextToEric uses it when a reply must be spoken but ICE is not connected.
        getTeam() {
            getHeyGenNew(BackToHeyGenSdpCallback(this))
        }

    }

    private fun setEricStateLoad() {
        // When ICE is already connected, a restart shows the connected state instead of the
        // loader.
        if (isEricDisconnected) {
            mView.setEricStateLoad(mModel)
        } else {
            mView.setEricStateConnected(mModel)
        }
    }

    private fun setEricStateConnected() {
        // Two-stage transition: after one second the view fades toward connected over 500 ms, and
        // 500 ms later the final connected state is set, so the full change lands about 1.5 s
        // after ICE connects.
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.io())
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    mView.setEricStateConnectedFade(mModel, AppScope.DURATION_500)
                    mDisposable.add(
                        Observable.just(true)
                            .subscribeOn(mRxSchedulers.io())
                            .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe {
                                mView.setEricStateConnected(mModel)
                            })
                })
    }

    private fun setEricStateDisconnected() {
        // Routes the view update through the Android thread scheduler so that callers on other
        // threads, such as the peer connection observer, can use it.
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    mView.setEricStateDisconnected(mModel)
                })
    }


    private fun initWebRTCnError(message: String) {
        // Prefixes the message so the error text shows it came from WebRTC setup.
        doError("WebRTC Error: $message")
    }

    private fun startWebRTC() {
        Timber.d("---WebRTC: 1")

        // frontCam is used only in the camera-presence check below and is not passed on to any
        // capturer.
        var frontCam: String? = null

        val enumerator = Camera1Enumerator(false)
        val deviceNames = enumerator.getDeviceNames()

        var searchedForFrontFacingCamera = false

        // only a single front-facing camera is taken; none or several give null
        for (deviceName in deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                if (!searchedForFrontFacingCamera) {
                    frontCam = deviceName
                    searchedForFrontFacingCamera = true
                } else {
                    frontCam = null
                    break
                }
            }
        }

        // The error fires only when no single front camera was found and the device lists no
        // camera at all. For example, two front cameras leave frontCam null, but a non-empty
        // device list lets setup continue.
        if (frontCam == null &&
            deviceNames.firstOrNull() == null
        ) {
            initWebRTCnError(SingletonContext.getString(R.string.the_device_has_no_camera))
            return
        }

        // The EGL context is shared by the remote renderer and, through initPeerConnection, by the
        // video encoder and decoder factories.
        mEglBase = EglBase.create()
        mView.mRemoteView.init(mEglBase.getEglBaseContext(), null)
    }

    private fun initPeerConnection(mEglBase: EglBase) {
        // Initializes the global WebRTC library with the model's context before any factory is
        // built.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions
                .builder(mModel.context)
                .createInitializationOptions()
        )

        // The encoder factory flags, marked inline, turn on Intel VP8 encoding and H.264 High
        // Profile; both codec factories use the shared EGL context.
        val factory: PeerConnectionFactory = PeerConnectionFactory.builder()
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(mEglBase.eglBaseContext))
            .setVideoEncoderFactory(
                DefaultVideoEncoderFactory(
                    mEglBase.eglBaseContext, /* enableIntelVp8Encoder= */
                    true, /* enableH264HighProfile= */
                    true
                )
            )
            .setOptions(PeerConnectionFactory.Options())
            .createPeerConnectionFactory()

        // The server list holds only STUN entries; the candidates gathered with them arrive in
        // onIceCandidate.
        val iceServers = listOf<PeerConnection.IceServer>(
            PeerConnection.IceServer.builder("stun:203.0.113.10:3478").createIceServer(),
            PeerConnection.IceServer.builder("stun:stun2.l.google.com:19302").createIceServer(),
            PeerConnection.IceServer.builder("stun:stun.schlund.de").createIceServer(),
            PeerConnection.IceServer.builder("stun:74.125.140.127:19302").createIceServer(),
            PeerConnection.IceServer.builder("stun:[2A00:1450:400C:C08::7F]:19302").createIceServer()
        )

        val rtcConfiguration = PeerConnection.RTCConfiguration(iceServers)
        // Unified Plan is needed because onAddStream reads getTransceivers, which libwebrtc
        // supports only under Unified Plan semantics.
        rtcConfiguration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN

        // This presenter acts as the observer, so every connection event lands in the overrides
        // below.
        peerConnection = factory.createPeerConnection(rtcConfiguration, this)
        // Selects the WebRTC software echo canceler and noise suppressor in place of the platform
        // audio effects.
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true)
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true)
    }

    //------PeerConnection.Observer and SdpObserver methods
    override fun onSignalingChange(p0: PeerConnection.SignalingState?) {
        Timber.d("---WebRTC: 2")
        Timber.d("PeerConnection.Observer: onSignalingChange")
    }

    /**
     * Only DISCONNECTED and CONNECTED change state; CHECKING, FAILED, CLOSED and the other states
     * are ignored here.
     */
    override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState?) {

        if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
            Timber.d("---WebRTC: 3")
            Timber.d("onIceConnectionChange: DISCONNECTED")
            isEricDisconnected = true
            // Clearing the session flag makes the next getHeyGenNew request a new session instead
            // of reusing the old one.
            mSessionWebRTCCreated = false
            setEricStateDisconnected()
        } else if (newState == PeerConnection.IceConnectionState.CONNECTED) {
            Timber.d("---WebRTC: 4")
            isEricDisconnected = false
            // Marking the session as created lets later reconnect chains skip realtimeNew while
            // this connection is alive.
            mSessionWebRTCCreated = true

            setEricStateConnected()
        }
    }

    override fun onIceConnectionReceivingChange(p0: Boolean) {
        Timber.d("---WebRTC: 5")
        Timber.d("PeerConnection.Observer: onIceConnectionReceivingChange")
    }

    override fun onIceGatheringChange(p0: PeerConnection.IceGatheringState?) {
        Timber.d("---WebRTC: 6")
        Timber.d("PeerConnection.Observer: onIceGatheringChange")
    }

    override fun onIceCandidatesRemoved(p0: Array<out IceCandidate>?) {
        Timber.d("---WebRTC: 7")
        Timber.d("PeerConnection.Observer: onIceCandidatesRemoved")
    }

    override fun onAddStream(p0: MediaStream?) {
        Timber.d("---WebRTC: 8")
        Timber.d("PeerConnection.Observer: onAddStream")
        // Takes the first transceiver whose receiver carries a video track and attaches it to the
        // remote renderer; without a video track the generic strange error is shown.
        var videoTrack: VideoTrack? = null
        for (transceiver in peerConnection!!.transceivers) {
            val track = transceiver.receiver.track()
            if (track is VideoTrack) {
                videoTrack = track
                break
            }
        }

        if(videoTrack==null) {
            initWebRTCnError(SingletonContext.getString(R.string.strange))
            return
        }

        videoTrack.addSink(mView.mRemoteView)
    }

    override fun onRemoveStream(p0: MediaStream?) {
        Timber.d("---WebRTC: 9")
        Timber.d("PeerConnection.Observer: onRemoveStream")
    }

    override fun onDataChannel(p0: DataChannel?) {
        Timber.d("---WebRTC: 10")
        Timber.d("PeerConnection.Observer: onDataChannel")
    }

    override fun onRenegotiationNeeded() {
        Timber.d("---WebRTC: 11")
        Timber.d("PeerConnection.Observer: onRenegotiationNeeded")
    }

    override fun onAddTrack(p0: RtpReceiver?, p1: Array<out MediaStream>?) {
        Timber.d("---WebRTC: 12")
        Timber.d("PeerConnection.Observer: onAddTrack")
    }

    override fun onIceCandidate(candidate: IceCandidate) {
        Timber.d("---WebRTC: 13")
        // Each new candidate overwrites the previous one, and nothing is sent from here;
        // onCreateSuccess sends whichever candidate is held when the start request succeeds.
        mIceCandidate = candidate
    }

    override fun onCreateSuccess(p0: SessionDescription?) {
        Timber.d("---WebRTC: 14")
        // The created description is the answer from setRemoteDescription's createAnswer; it
        // becomes the local description with this presenter as the observer, so onSetSuccess and
        // onSetFailure only log.
        peerConnection?.setLocalDescription(this, p0)

        p0?.let {
            // One-shot: only the first answer after a connect or reconnect is posted to
            // getHeyGenStart.
            if (isNeedStreamStart) {
                Timber.d("---WebRTC: 15")
                Timber.d("onCreateSuccess: getHeyGenStart")
                isNeedStreamStart = false

                val sdp: String = it.description

                getHeyGenStart(sdp) {
                    Timber.d("---WebRTC: 16")
                    if (it) {
                        Timber.d("---WebRTC: 17")
                        Timber.d("onSetSuccess: getHeyGenStart")
                        // If no candidate has been gathered by the time the start request
                        // succeeds, no ICE is sent and isNeedIceStart stays true.
                        if (isNeedIceStart &&
                            mIceCandidate != null
                        ) {
                            Timber.d("---WebRTC: 18")
                            isNeedIceStart = false

                            getHeyGenIce(mIceCandidate!!, OnCreateSuccessIceCallback(this))
                        }
                    }
                }
            }
        }
    }

    override fun onSetSuccess() {
        Timber.d("---WebRTC: 23")
        Timber.d("SdpObserver: onSetSuccess")
    }

    override fun onCreateFailure(p0: String?) {
        Timber.d("---WebRTC: 24")
        Timber.d("SdpObserver: onCreateFailure $p0")
    }

    override fun onSetFailure(p0: String?) {
        Timber.d("---WebRTC: 25")
        Timber.d("SdpObserver: onSetFailure $p0")
    }
    //------PeerConnection.Observer and SdpObserver methods

    fun setRemoteDescription(sdp: String) {
        // Does nothing while no peer connection exists. The incoming SDP is typed as an OFFER, and
        // createAnswer is issued right after setRemoteDescription instead of from onSetSuccess.
        peerConnection?.let {
            Timber.d("---WebRTC: 26")

            val sessionDescription = SessionDescription(SessionDescription.Type.OFFER, sdp)
            it.setRemoteDescription(this, sessionDescription)

            peerConnection?.let {
                it.createAnswer(this, MediaConstraints())
            }
        }
    }


    // <<<<<<<<<<<<----------CLICKS----------
    private fun updateVideoStream() {
        // Two modes. While a local player is showing the unread notification thread, a click only
        // pauses or plays that player and flips the mute icon. Otherwise it tears down or rebuilds
        // the live connection.
        if (mView.isPlayerConnected()
            && mModel.isEricNotificationThread
            && !mModel.isEricNotificationMessageRead) {
            if(isEricMuted){
                isEricMuted = false
                mView.updateVideoPlayerState(true,false)
                mView.updateMuteButton(false)
            } else {
                isEricMuted = true
                mView.updateVideoPlayerState(false,false)
                mView.updateMuteButton(true)
            }
        } else {
            if(isEricMuted){
                isEricMuted = false
                connectEric()
            } else {
                isEricMuted = true
                // Clears the pending bot message before disconnecting, so nothing queued is spoken
                // after unmuting.
                mModel.setEricMessage("")
                disconnectEric()
            }
        }
    }

    private fun connectEric() {
        // disconnectEric disposed the old peer connection, so a new one is built from the mEglBase
        // created in startWebRTC before the session chain restarts.
        initPeerConnection(mEglBase)
        setupHeyGen()
        setEricStateLoad()
        mView.updateMuteButton(false)
    }

    private fun disconnectEric() {
        // Teardown of the peer connection and the reset of every connection flag wait for the stop
        // request's completion, while the view switches to disconnected at once.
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

    private fun selectThreads() {
        // The no-history error appears only when there are no threads and the notification message
        // is already read; while it is unread, the sheet opens anyway so its notification entry
        // can be reached.
        if (mModel.getThreadsSize() <= 0
            && mModel.isEricNotificationMessageRead) {
            doError(SingletonContext.getString(R.string.no_chat_history))
        } else {
            showThreadsBottomSheetsDialog()
        }
    }

    private fun initNewThread(isNewThread: Boolean) {
        // Sets the new-thread flag and clears both the model's cached messages and the visible
        // list.
        mModel.isNewThread = isNewThread
        mModel.clearMessages()
        mView.clearList()
    }

    // >>>>>>>>>>>>----------CLICKS----------


    // <<<<<<<<<<<<----------LOAD DATA----------
    private fun getMessages() {
        //---- Eric is unavailable
        if (!mModel.isAISocialAvailable) {
            // With the AI feature unavailable, no request is made and only the skeleton is hidden.
            hideSkeleton()
        } else {
            // getNowAIProfile calls its completion on both success and failure, so the service
            // account and the later steps are fetched even when the profile load fails.
            getNowAIProfile {
                getServiceAccount(GetMessagesBotsCallback(this))
            }
        }
    }

    private fun getServiceAccount(completion: (Boolean) -> Unit) {
        // A null body calls completion(false) first and reports the response second; a transport
        // error does the same with the throwable.
        mDisposable.add(mModel.getBotServiceAccount()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ it ->
                if (it.body() != null) {
                    mModel.setServiceAccount(it.body()!!)
                    completion(true)
                } else {
                    completion(false)
                    doError(it)
                }
            }, { it ->
                completion(false)
                doError(it)
            })
        )
    }

    fun getBots(completion: (Boolean) -> Unit) {
        mDisposable.add(mModel.getBots()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ it ->
                if (it.body() != null) {
                    // The body is copied into a new ArrayList. When it is non-empty the first bot
                    // becomes current, and an empty list leaves the current bot unchanged.
                    val mBots = java.util.ArrayList(it.body()!!)
                    mModel.setBots(mBots)
                    if (mBots.size > 0) {
                        mModel.setCurrentBot(mBots.get(0))
                    }
                    completion(true)
                } else {
                    completion(false)
                    doError(it)
                }
            }, { it ->
                completion(false)
                doError(it)
            })
        )
    }

    fun getThreads(completion: (Boolean) -> Unit) {
        // isThreadsAvailable is set in both the success and the error branch, so the threads
        // button works after any outcome; on success the first thread becomes current.
        mDisposable.add(mModel.getThreads()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ it ->
                isThreadsAvailable = true
                if (it.body() != null) {
                    val mThreads = java.util.ArrayList(it.body()!!)
                    mModel.setThreads(mThreads)
                    if (mThreads.size > 0) {
                        mModel.setCurrentThread(mThreads.get(0))
                    }
                    completion(true)
                } else {
                    completion(false)
                    doError(it)
                }
            }, { it ->
                isThreadsAvailable = true
                completion(false)
                doError(it)
            })
        )
    }

    fun messages() {
        // Loads the page selected by the model's paging. A body is transformed, cached and shown,
        // with the view told whether it is the last page; a null body stops paging and shows an
        // empty list. The skeleton is hidden in every outcome, two seconds later.
        mDisposable.add(mModel.getBotChatMessages()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ it ->
                if (it.body() != null) {
                    val mMessages = mModel.modifyListMessages(it.body()!!)
                    mModel.addCashMessages(mMessages)
                    mView.setIsLoaded(mModel.isLastPage())
                    mView.initList(mMessages)
                } else {
                    mView.setIsLoaded(true)
                    mView.initList(arrayListOf())
                }

                hideSkeleton()
            }, { it ->
                hideSkeleton()
                doError(it)
            })
        )
    }

    private fun getNowAIProfile(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.getNowAIProfile()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ it ->
                    if (it.body() != null) {
                        // A null body reports false with no error message, while a transport error
                        // reports false and shows doError.
                        mModel.setNowAIProfile(it.body()!!)
                        completion(true)
                    } else {
                        completion(false)
                    }
                },
                    { it ->
                        completion(false)
                        doError(it)
                    })
        )
    }

    private fun getTeam(completion: (Boolean) -> Unit) {
        // A team id of -1 finishes with false and makes no request; a null id or any other value
        // fetches the team. On success the team is stored and the view's image is enabled.
        if (mModel.mTeamID != null && mModel.mTeamID == -1) {
            completion(false)
        } else {
            mDisposable.add(
                mModel.getTeam()
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({ it ->
                        val mTeam: NewTeamItem? = it.body()
                        if (mTeam != null) {
                            mModel.setTeam(mTeam)
                            mView.initImageEnabled()
                            completion(true)
                        } else {
                            completion(false)
                            doError(it)
                        }
                    },
                        { it ->
                            completion(false)
                            doError(it)
                        }
                    )
            )
        }
    }

    private fun sendMessage(text: String) {
        // The player is stopped first, and the post starts 500 ms later with progress shown.
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap {
                    mView.stopPlayer();
                    Observable.just(true)
                }
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    mView.showProgress()
                    //post message
                    mDisposable.add(
                        mModel.sendMessage(text)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .flatMap {
                                // On a non-200 post, progress is hidden and the error is shown.
                                // Observable.empty() ends the chain without an item, so the final
                                // subscriber's success block never runs.
                                if (it.code() != 200) {
                                    mView.hideProgress()
                                    doError(SingletonContext.getString(R.string.notification_something_went_wrong));
                                    Observable.empty()
                                } else {
                                    mView.mTextMessage.setText("")
                                    // After a successful post the input is cleared and the thread
                                    // is marked as no longer new before the threads list is
                                    // reloaded.
                                    mModel.isNewThread = false;

                                    mModel.getThreads()
                                }
                            }
                            .flatMap {
                                if (it.code() != 200) {
                                    mView.hideProgress()
                                    doError(SingletonContext.getString(R.string.notification_something_went_wrong));
                                    Observable.empty()
                                } else {
                                    if (it.body() != null) {
                                        val mThreads = java.util.ArrayList(it.body()!!)
                                        mModel.setThreads(mThreads)
                                        if (mThreads.size > 0) {
                                            // After the reload, the thread that was selected
                                            // before is looked up again by id and made current, so
                                            // the conversation stays on the same thread.
                                            mModel.setCurrentThread(mModel.findThreadByID(mThreads, mModel.getSelectedThread()?.id))
                                        }
                                    }
                                    mModel.getBotChatMessage()
                                }
                            }
                            .flatMap {
                                if (it.body() != null) {
                                    // The bot reply, element 0 of modifyMessage, goes to the
                                    // stream here, before the three-second delay, so speech can
                                    // start before the list shows the reply.
                                    sendTextToEric(mModel.modifyMessage(it.body()!!).get(0))
                                }
                                Observable.just(it)
                            }
                            .delay(AppScope.DURATION_3000, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({ it ->
                                if (it.body() != null) {
                                    // modifyMessage must return at least two elements: index 0 is
                                    // the bot reply and index 1 the user's sent message. The sent
                                    // message is added to the list first so it appears above the
                                    // reply.
                                    val mMessages = mModel.modifyMessage(it.body()!!)
                                    mModel.addSentMessage(mMessages)
                                    val mBotMessage = mMessages.get(0)
                                    val mSentMessage = mMessages.get(1)
                                    mView.updateList(mSentMessage)
                                    mView.updateList(mBotMessage)

                                    // The first reply in an unread notification thread marks that
                                    // notification as handled through postNowWhatAction.
                                    if (!mModel.isEricNotificationMessageRead
                                        && mModel.isEricNotificationThread) {
                                        postNowWhatAction()
                                    }

                                    scrollChatBottomListener()
                                } else {
                                    doError(it)
                                }

                                mView.hideProgress()
                            },
                                {
                                    mView.hideProgress()
                                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                                })
                    )
                })
    }

    private fun postNowWhatAction(){
        // Reports UserDismissed in the background. On success the notification video is hidden,
        // the notification is marked read and a WorreMessageEvent is posted; on failure it is only
        // logged and the flags stay, so the next reply in that thread tries again.
        mDisposable.add(mModel.postNowWhatAction("UserDismissed")
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                mView.updateVideoPlayerState(false, true)
                mView.setVideoViewVisibility(false, false)
                mModel.setEricNotificationMessageRead(true)
                mModel.setIsNewMessageFromEricNotification(false)
                EventBus.getDefault().post(WorreMessageEvent())
                Timber.d("SORTED TEAMS - ERIC NEW MESSAGE - ERIC AI 1")
            }, {
                Timber.d("USER_DISMISSED ERROR")
            })
        )
    }

    private fun sendTextToEric(ericMessage: EricAIBotHistoryResponseElement) {
        // Muted means nothing is sent. A null message is stored as an empty string; a disconnected
        // stream is reconnected through backToHeyGen, and a connected one gets a task request.
        if(!isEricMuted) {
            mModel.setEricMessage(ericMessage.message ?: "")
            if (isEricDisconnected) {
                backToHeyGen()
            } else {
                getHeyGenTask(SendTextToEricCallback)
            }
        }
    }

    private fun sendTextToEric(ericMessage: String) {
        // Same decision as the element overload, taken four seconds later with the retry callback;
        // isEricMuted is read when the timer fires, so muting during the wait stops the send.
        mDisposable.add(
            Observable.just(true)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .delay(AppScope.DURATION_4000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    if(!isEricMuted) {
                        mModel.setEricMessage(ericMessage)
                        if (isEricDisconnected) {
                            backToHeyGen()
                        } else {
                            getHeyGenTask(SendTextToEricRetryCallback)
                        }
                    }
                }, {
                    Timber.d("-------------------------")
                })
        )
    }

    private fun scrollChatBottomListener() {
        // Scrolls 500 ms after the list updates in sendMessage; errors go to doError.
        mDisposable.add(
            Observable.just(mView)
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        mView.scrollToBottom()
                    },
                    {
                        doError(it)
                    }
                ))
    }


    // >>>>>>>>>>>>----------LOAD DATA----------

    override fun onLoadMore() {
        Timber.d("LOAD MORE AI MESSAGES")
        // The page number is advanced before messages() runs, so the request fetches the next
        // page, whose items are added to the cache and the list.
        mModel.incrementPaging()
        messages()
    }


    /* dialogs */


    private fun selectMessage() {
        // blockUi and unblockUi bracket building the compose sheet; unblockUi runs after show()
        // inside the same context check.
        mModel.blockUi()
        if (mModel.context != null) {
            val mSheetDialog =
                BottomSheetDialog(mModel.context!!, R.style.FixedSheetDialog)
            mSheetDialog.setContentView(
                mSheetDialog.
                layoutInflater.inflate(
                R.layout.sf_eric_message_layout,
                null)
            )
            mSheetDialog.setCancelable(true)
            mSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // skipCollapsed together with a peek height derived from the screen size makes the
            // sheet open fully expanded.
            mSheetDialog.behavior.skipCollapsed = true
            mSheetDialog.behavior.peekHeight = dpToPx(mModel.context, SingletonContext.getScreenSize().y)

            val mNewMessage = mSheetDialog.findViewById<EditText>(R.id.ed_message)
            // The draft is carried over from the main text field, and the close and send handlers
            // write it back, so text survives between the sheet and the screen.
            mNewMessage?.setText(mView.mTextMessage.text.toString())
            mNewMessage?.hint = SingletonContext.getString(R.string.write_your_ai_request_here)
            mNewMessage?.setFocusableInTouchMode(true)
            mNewMessage?.requestFocus()

            val mClear = mSheetDialog.findViewById<TextView?>(R.id.btn_left)
            val mSpannableString = SpannableString(SingletonContext.getString(R.string.clear_text))
            // Underlines the whole clear label, from index 0 to its length.
            mSpannableString.setSpan(UnderlineSpan(), 0, mSpannableString.length, 0)
            mClear?.text = mSpannableString
            mClear?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))

            mClear?.setOnClickListener { v ->
                mNewMessage?.text = SpannableStringBuilder("")
            }

            val mSend = mSheetDialog.findViewById<AppCompatImageView?>(R.id.btn_right)
            mSend?.setOnClickListener { v ->
                if (isEricDisconnected) {
                    isNeedStreamStart = true
                }

                val mString = mNewMessage?.text
                if (!RawTextUtils.isEmpty(mString)) {
                    sendMessage(mString.toString())
                }

                // The dialog text is copied back to the main field whether or not anything was
                // sent.
                mView.updateMessage(mNewMessage?.text.toString())
                mSheetDialog.dismiss()
            }

            val mClose = mSheetDialog.findViewById<ImageView>(R.id.img_close)
            mClose?.setOnClickListener {
                mView.updateMessage(mNewMessage?.text.toString())
                mSheetDialog.dismiss()
            }

            if (mNewMessage != null) {
                // RxTextView.textChanges emits the current text on subscribe, so the send button's
                // enabled, clickable, activated and tint state is correct as soon as the sheet
                // opens; LATEST keeps only the newest text when updates pile up.
                mDisposable.add(RxTextView.textChanges(mNewMessage)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .toFlowable(BackpressureStrategy.LATEST)
                    .subscribe { text ->
                        val mIsNotEmpty = !RawTextUtils.isEmpty(mNewMessage.text)
                        mSend?.isEnabled = mIsNotEmpty
                        mSend?.isClickable = mIsNotEmpty
                        mSend?.isActivated = mIsNotEmpty

                        if (mIsNotEmpty) {
                            mSend?.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint))
                        } else {
                            mSend?.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
                        }
                    })
            }
            mSheetDialog.show()
            mModel.unblockUi()
        }
    }

    fun hideSkeleton(){
        // Hides the skeleton after a fixed two-second timer; it uses Schedulers and
        // AndroidSchedulers directly instead of the injected mRxSchedulers.
        mDisposable.add(Completable.timer(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mView.hideSkeleton()
                },
                {
                    doError(it)
                }
            )
        )
    }

    fun showThreadsBottomSheetsDialog() {
        if (mModel.context != null) {
            val bottomSheetDialog =
                BottomSheetDialog(mModel.context!!, R.style.SheetDialog)
            val dialogLayout: View =
                bottomSheetDialog.layoutInflater.inflate(R.layout.eric_threads_layout, null)

            bottomSheetDialog.setContentView(dialogLayout)
            bottomSheetDialog.setCancelable(true)
            bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            bottomSheetDialog.behavior.skipCollapsed = true
            bottomSheetDialog.behavior.peekHeight =
                dpToPx(mModel.context, SingletonContext.getScreenSize().y)

            val mEmptyMessages = dialogLayout.findViewById<RelativeLayout>(R.id.rl_emptyThreads)
            val mRecyclerView = dialogLayout.findViewById<RecyclerView>(R.id.recycler_view)
            // Sizes the list from the thread count before the adapter is attached.
            initMenuHeight(mRecyclerView, mModel.getThreadsSize())

            val mEricNotificationContainer = dialogLayout.findViewById<ConstraintLayout>(R.id.cl_newMessageContainer)
            val mExpertTeamID = mModel.mTeamID

            // The notification entry is shown only while the notification message is unread and
            // the team id is exactly -1; otherwise it is hidden and its click listener removed.
            if (!mModel.isEricNotificationMessageRead
                && mExpertTeamID != null
                && mExpertTeamID == -1) {

                mEricNotificationContainer.visibility = View.VISIBLE

                mEricNotificationContainer.setOnClickListener{
                    mModel.addStatisticList("New Eric’sAI Message window")
                    // Switches to the notification thread only when not already in it; the sheet
                    // is dismissed 500 ms after the click either way.
                    if (!mModel.isEricNotificationThread
                        || !mModel.isNewMessageFromEricNotification()) {
                        mModel.setIsEricNotificationThread(true)
                        mModel.setIsNewMessageFromEricNotification(true)
                        openEricNotificationThread()
                    }
                    mDisposable.add(
                        Observable.just(mView)
                            .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({
                                bottomSheetDialog.dismiss()
                            }, {
                                doError(it)
                            }))
                }
            } else {
                mEricNotificationContainer.visibility = View.GONE
                mEricNotificationContainer.setOnClickListener(null)
            }

            // Each showing creates a new subject and adapter, and the subject's subscription is
            // added to mDisposable.
            val mThreadChangeAction: PublishSubject<EricThreadActionModel> = PublishSubject.create()
            mEricThreadsAdapter = EricThreadsAdapter(mThreadChangeAction)
            mRecyclerView!!.setLayoutManager(LinearLayoutManager(mModel.context))
            mRecyclerView.setAdapter(mEricThreadsAdapter)

            mDisposable.addAll(
                mThreadChangeAction.subscribe({
                    // Picking a thread leaves notification mode, clears the list, makes the picked
                    // thread current, hides the video and shows loading or disconnected by mute
                    // state. It then loads that thread's messages and dismisses the sheet after
                    // 500 ms.
                    mView.showSkeleton()
                    mModel.setIsEricNotificationThread(false)
                    mModel.setIsNewMessageFromEricNotification(false)

                    initNewThread(false)
                    mModel.setCurrentThread(it.thread)
                    mView.updateVideoPlayerState(false, true)
                    mView.setVideoViewVisibility(false, false)

                    if(!isEricMuted) {
                        setEricStateLoad()
                    } else {
                        setEricStateDisconnected()
                    }
                    mModel.addStatisticList("Eric AI Chat History Dialog")
                    messages()

                    mDisposable.add(
                        Observable.just(mView)
                            .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({
                                bottomSheetDialog.dismiss()
                            }, {
                                doError(it)
                            }))
                })
            )

            val mClose = dialogLayout.findViewById<ImageView?>(R.id.img_close)
            mClose?.setOnClickListener { v ->
                bottomSheetDialog.dismiss()
            }

            // The empty-state view is visible when the thread list is null or empty.
            if (mModel.getThreadsArray() != null) {
                if (mModel.getThreadsArray()!!.size > 0) {
                    mEmptyMessages.visibility = View.GONE
                } else {
                    mEmptyMessages.visibility = View.VISIBLE
                }
            } else {
                mEmptyMessages.visibility = View.VISIBLE
            }

            // The adapter gets the thread list together with the selected thread's id, or null if
            // none is selected.
            mEricThreadsAdapter.setData(mModel.getThreadsArray(), mModel.getSelectedThread()?.id)

            bottomSheetDialog.show()
        }
    }

    fun openEricNotificationThread() {
        // Builds the notification thread locally: no thread and no network request, just a single
        // message holding the model's notification text, with video shown and played unless muted.
        initNewThread(true)
        mModel.setCurrentThread(null)
        mModel.setIsNewMessageFromEricNotification(true)
        mView.setVideoViewVisibility(true, false)
        if(!isEricMuted) {
            mView.playVideo()
        }

        val mMessage = EricAIBotHistoryResponseElement()
        mMessage.mMessageType = 2
        mMessage.message = mModel.ericNotificationMessage
        val mMessages = ArrayList<EricAIBotHistoryResponseElement>()
        mMessages.add(mMessage)
        mView.initList(mMessages)
        hideSkeleton()
    }

    private fun initMenuHeight(mRecyclerChat: RecyclerView, size: Int) {


        val layoutParams: ViewGroup.LayoutParams = mRecyclerChat.layoutParams

        // For one to seven threads the height is 16 + 100 + 78 × count dp, each part converted
        // separately; three threads give 16 + 100 + 234 = 350 dp. Zero threads and eight or more
        // use MAX_MENU_SIZE.
        if (size in 1..7) {
            val headerSpacing = dpToPx(mModel.context, HEADER_SPACE)
            val searchViewSize = dpToPx(mModel.context, SEARCH_VIEW)

            layoutParams.height = headerSpacing + searchViewSize + size * dpToPx(mModel.context, ITEM_SIZE)
            mRecyclerChat.layoutParams = layoutParams
        } else {
            layoutParams.height = dpToPx(mModel.context, MAX_MENU_SIZE)
            mRecyclerChat.layoutParams = layoutParams
        }
    }

    //---HEYGEN
    private fun initHeyGenError(errorCode: Int) {
        // Logs the code and switches the view to the offline state; getHeyGenNew passes 1 for a
        // socket timeout and HTTP status codes otherwise.
        Timber.d("HeyGen Error: $errorCode")
        mView.setEricStateOffline(mModel)
    }

    private fun getHeyGenNew(completion: (Boolean) -> Unit) {
        // Reuses the current session while the flag is set, skipping the request.
        if (mSessionWebRTCCreated) {
            completion(true)
            return
        }

        mDisposable.add(mModel.realtimeNew()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                val mBody: SessionWebRTC? = it.body()
                // A body stores the session and reports true, while a null body reports false and
                // shows offline with the HTTP code.
                if (mBody != null) {
                    mSessionWebRTC = mBody
                    mSessionWebRTCCreated = true
                    completion(true)

                } else {
                    mSessionWebRTCCreated = false
                    completion(false)
                    initHeyGenError(it.code())
                }
            }, {
                // A socket timeout goes to the offline state with code 1, and any other error goes
                // to doError; both clear the session flag and report false.
                if (it is SocketTimeoutException) {
                    mSessionWebRTCCreated = false
                    completion(false)
                    initHeyGenError(1)
                } else {
                    mSessionWebRTCCreated = false
                    completion(false)
                    doError(it)
                }
            })
        )
    }

    private fun getHeyGenStart(sdp: String, completion: (Boolean) -> Unit) {
        // Without a session nothing is sent and completion is never called. A status from 200 to
        // 204 counts as success: for example 204 succeeds and 205 fails.
        mSessionWebRTC?.let {
            val disposable = mModel.realtimeStart(it, sdp)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val mCode = it.code()
                    if (mCode >= 200 && mCode < 205) {
                        completion(true)
                    } else {
                        completion(false)
                        initHeyGenError(it.code())
                    }
                },
                    {
                        completion(false)
                        doError(it)
                    })

            mDisposable.add(disposable)

            // cancel the start request if it is still running after the delay
            mDisposable.add(
                Observable.just(!disposable.isDisposed)
                    .delay(AppScope.DURATION_5000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        if (!disposable.isDisposed) {
                            disposable.dispose()
                        }
                    })
        }
    }

    private fun getHeyGenIce(iceCandidate: IceCandidate, completion: (Boolean) -> Unit) {
        // A non-2xx response re-sends the same candidate while iceCounter is below
        // MAX_ICE_COUNTER. From 0, ten re-sends happen, so the eleventh failure reports false and
        // shows offline. Transport errors are not retried.
        mSessionWebRTC?.let {
            mDisposable.add(mModel.realtimeIce(it, iceCandidate)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val mCode = it.code()
                    if (mCode >= 200 && mCode < 205) {
                        completion(true)
                    } else {
                        if (iceCounter < MAX_ICE_COUNTER) {
                            iceCounter++
                            getHeyGenIce(iceCandidate, completion)
                        } else {
                            completion(false)
                            initHeyGenError(it.code())
                        }
                    }
                },
                    {
                        completion(false)
                        doError(it)
                    })
            )
        }
    }

    /**
     * Response handling is delayed two seconds after the task request returns; statuses from 200
     * to 204 count as success, and there is no retry.
     */
    fun getHeyGenTask(completion: (Boolean) -> Unit) {
        mSessionWebRTC?.let {
            mDisposable.add(mModel.realtimeTask(it)
                .subscribeOn(mRxSchedulers.io())
                .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val mCode = it.code()
                    if (mCode >= 200 && mCode < 205) {
                        completion(true)
                    } else {
                        completion(false)
                        initHeyGenError(it.code())
                    }
                },
                    {
                        completion(false)
                        doError(it)
                    })
            )
        }
    }

    private fun getHeyGenStop(completion: () -> Unit) {
        // completion runs in every case, including an empty body, a transport error and no
        // session, so callers can always finish teardown; on error doError follows it.
        mSessionWebRTC?.let {
            mDisposable.add(mModel.realtimeStop(it)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ it ->
                    val mBody: StatusHeyGenResponse? = it.body()
                    if (mBody != null) {
                        completion()
                    } else {
                        completion()
                    }
                },
                    {
                        completion()
                        doError(it)
                    })
            )
        } ?: run {
            completion()
        }
    }
    //---HEYGEN

    //--- ERIC NOTIFICATION
    fun setNewEricMessageState() {
        // Hops to the Android thread to update the view, and errors are silently ignored.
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

    fun activityEvent(activityEvent: FragmentEvent) {
        // Acts only when the model asks to keep the player state: PAUSE saves the position, with
        // null stored as 0, and RESUME plays from the saved position.
        if(mModel.isNeedSavePlayerState()) {
            if(activityEvent == FragmentEvent.PAUSE) {
                val currentPlayPosition =  mView.getVideoPlayPosition()
                Timber.d("EricW notification FragmentEvent logic: PAUSE $currentPlayPosition")
                mModel.saveVideoPlayPosition(currentPlayPosition?:0L)

            } else if(activityEvent == FragmentEvent.RESUME) {
                Timber.d("EricW notification FragmentEvent logic: RESUME PLAY")
                mView.startPlayFromPosition()

            }
        }
    }
    //--- ERIC NOTIFICATION
}
