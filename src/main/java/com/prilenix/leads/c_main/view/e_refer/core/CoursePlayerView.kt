/*
 * Builds and drives a lesson screen around an embedded Vimeo player. The layout is inflated at
 * construction, bound to the annotated fields in attachView and unbound in detachView, so
 * attachView must run before initView touches any view. initView fills the lesson header, HTML
 * description, next-lesson card and completion button, and sets up the player only on its first
 * call. Player callbacks record the playback state and start or stop the LessonUpdateListener
 * progress trigger. On ready, the view replays that state and wires a fullscreen toggle that
 * rotates the activity and resizes the player container. Taps are published by view id through
 * listener().
 */
package com.prilenix.leads.c_main.view.e_refer.core

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.e_refer.CoursePlayerFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core.CoursePlayerModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core.LessonUpdateListener

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.kom_jsvimeoplayer.listeners.VimeoPlayerErrorListener
import kom.raw.kom_jsvimeoplayer.listeners.VimeoPlayerReadyListener
import kom.raw.kom_jsvimeoplayer.listeners.VimeoPlayerStateListener
import kom.raw.kom_jsvimeoplayer.model.TextTrack
import kom.raw.kom_jsvimeoplayer.utils.Utils
import kom.raw.kom_jsvimeoplayer.view.VimeoPlayerView
import kom.raw.vimeo_exoplayer.globalEnums.EnumScreenMode

import timber.log.Timber

/**
 * Implements the ready and state listener interfaces so the player reports straight back to this
 * object once initPlayer registers it.
 */
class CoursePlayerView(context: CoursePlayerFragment, val mModel: CoursePlayerModel) : BaseParamsView(), BaseView, VimeoPlayerReadyListener,
    VimeoPlayerStateListener {

    /**
     * Inflated with a null parent, so the root's XML layout params are not generated; the caller
     * places the view obtained from view().
     */
    private val mView: View = LayoutInflater.from(context.context)
        .inflate(R.layout.fragment_vimeo_course_player, null, true)

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.vimeoPlayerView)
    lateinit var mVimeoPlayerView: VimeoPlayerView

    @BindView(R.id.iv_nextAvatar)
    lateinit var mNextAvatar: AppCompatImageView

    @BindView(R.id.tv_nextHeader)
    lateinit var mNextHeader: TextView

    @BindView(R.id.tv_nextDescription)
    lateinit var mNextDescription: TextView

    @BindView(R.id.cl_nextContainer)
    lateinit var mNextContainer: ConstraintLayout

    @BindView(R.id.tv_courseTitle)
    lateinit var mCourseHeader: TextView

    @BindView(R.id.tv_courseDescription)
    lateinit var mCourseDescription: TextView

    @BindView(R.id.tv_markAction)
    lateinit var mMarkAction: TextView

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.tv_invisibleView)
    lateinit var mInvisibleView: TextView

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.cl_header)
    lateinit var mHeader: ConstraintLayout

    @BindView(R.id.cl_player_container)
    lateinit var mPlayerContainer: ConstraintLayout

    @BindView(R.id.nsv_referScrollView)
    lateinit var mNestedScrollView: NestedScrollView

    @BindView(R.id.cl_baseContainer)
    lateinit var mBase: ConstraintLayout

    /**
     * A PublishSubject, so subscribers only see clicks made after they subscribe.
     */
    private val mListener = PublishSubject.create<Int>()
    // 0 - playing, 1 - paused, 2 - loading / ended
    private var playerState = 2

    /**
     * Duration in seconds from the last onReady; stays 0 until the player first reports ready.
     */
    private var mVideoMaxValue = 0f
    /**
     * Read by the scroll view touch listener at each touch, so changing it takes effect without
     * reinstalling the listener.
     */
    private var isBlockedScrollView = false
    /**
     * Cleared on the first onReady so the restore seek happens once per view instance, not on
     * later ready callbacks.
     */
    private var isNeedSeekTo = true
    /**
     * Guards initPlayer so repeated initView calls do not re-register listeners or reload the
     * stream.
     */
    private var isPlayerInitialized = false
    private var mLessonUpdateListener: LessonUpdateListener? = null
    private var mUnbinder: Unbinder? = null

    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Every lateinit view field is unusable until this binding runs.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // Null when attachView never ran, in which case nothing is unbound.
        mUnbinder?.unbind()
    }

    fun initView(model: CoursePlayerModel, listener: LessonUpdateListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.layout_background, null, null)
        }
        val nextLesson = mModel.nextCourse
        // Defaults to true when the course or its flag is null, which hides the card; the card
        // shows only when a next course exists and hideFromTeamMemberView is explicitly false.
        val showNextMember = model.course?.hideFromTeamMemberView ?: true
        if (nextLesson != null && !showNextMember) {
            mNextContainer.visibility = View.VISIBLE
            mNextHeader.text = nextLesson.name
            mNextDescription.text = nextLesson.description
            ImageUtility.load(mModel.activity, nextLesson.imageUrl, mNextAvatar, 1)
        } else {
            mNextContainer.visibility = View.GONE
        }
        val course = model.course
        mTitle.text = course?.name
        mCourseHeader.text = course?.name
        val description = course?.description
        // With an empty description neither text view is updated, so text from an earlier initView
        // call stays.
        if (!RawTextUtils.isEmpty(description)) {
            val des = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(description.toString(), Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(description.toString())
            }
            // The hidden view gets the same spanned text, and its clicks are forwarded through
            // onClick like the visible buttons.
            mInvisibleView.text = des
            mCourseDescription.text = des
            // Needed for links inside the HTML to respond to taps.
            mCourseDescription.movementMethod = LinkMovementMethod.getInstance()
        }
        mLessonUpdateListener = listener

        updateActionStatus(course)

        ImageUtility.loadImageWithTint(model.activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))

        // parseColor throws IllegalArgumentException if the stored primary color string cannot be
        // parsed.
        val primaryColor = Color.parseColor(model.colorPrimary.get())
        val progress = mProgressBar.indeterminateDrawable
        ThemeViewUtils.setDrawableColorTint(progress, primaryColor)
        if (!isPlayerInitialized) {
            initPlayer(model)
        }
    }

    /**
     * Only "Completed" gets the complete label and selected shape; "New", null and any other
     * status fall back to the mark-as-complete look.
     */
    fun updateActionStatus(course: LessonModel?) {
        val status = course?.status
        when (status) {
            "New" -> {
                mMarkAction.text = SingletonContext.getString(R.string.mark_as_complete)
                mMarkAction.background = SingletonContext.getDrawable(R.drawable.shape_all_nowsite_corners)
            }
            "Completed" -> {
                mMarkAction.text = SingletonContext.getString(R.string.complete)
                mMarkAction.background = SingletonContext.getDrawable(R.drawable.shape_selected_lesson)
            }
            else -> {
                mMarkAction.text = SingletonContext.getString(R.string.mark_as_complete)
                mMarkAction.background = SingletonContext.getDrawable(R.drawable.shape_all_nowsite_corners)
            }
        }
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    @OnClick(R.id.iv_home, R.id.tv_markAction, R.id.tv_invisibleView)
    override fun onClick(view: View) {
        // Only the three ids in the annotation reach subscribers of listener().
        mListener.onNext(view.id)
    }

    override fun onReady(title: String, duration: Float, textTracks: Array<TextTrack>?) {
        // Skips all work if the player field was never bound, since reading an unset lateinit
        // property throws.
        if (this::mVimeoPlayerView.isInitialized) {
            val player = mVimeoPlayerView
            mVideoMaxValue = duration
            player.setVolume(1f)
            if (isNeedSeekTo) {
                isNeedSeekTo = false
                // The duration truncated to whole seconds is what getSeekTo receives, for example
                // 125.7 becomes 125; the player then seeks to whatever position the model returns.
                val seekTime = duration.toLong()
                Timber.d("Player - onExoReady: $seekTime")
                val progress = mModel.getSeekTo(seekTime)
                player.seekTo(progress)
            } else {
                Timber.d("Player - onExoReady")
            }
            // The old listener is cleared before the toggle is set again, because onReady may run
            // more than once.
            player.setFullscreenClickListener(null)
            // Flips between FULLSCREEN and MINIMISE. It requests the matching orientation, stores
            // the mode on the model, re-lays out the screen, and then calls reset() on the player.
            player.setFullscreenClickListener {
                if (mModel.playerModeState == EnumScreenMode.FULLSCREEN) {
                    mModel.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    Timber.i("Player - Orientation : PORTRAIT")
                    mModel.playerModeState = EnumScreenMode.MINIMISE
                    changeScreenMode(mModel, EnumScreenMode.MINIMISE)
                } else {
                    Timber.i("Player - Orientation : LANDSCAPE")
                    mModel.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    mModel.playerModeState = EnumScreenMode.FULLSCREEN
                    changeScreenMode(mModel, EnumScreenMode.FULLSCREEN)
                }
                mVimeoPlayerView.reset()
            }
            // Re-applies the state last reported by the state callbacks or set by loadMP4Stream;
            // state 2 leaves the player as it is.
            when (playerState) {
                0 -> {
                    player.play()
                }
                1 -> {
                    player.pause()
                }
            }
        }
    }

    override fun onPlaying(duration: Float) {
        playerState = 0
        Timber.d("Player - start counter")
        // Progress tracking in the listener runs only between onPlaying and the next onPaused or
        // onEnded.
        mLessonUpdateListener?.initProgressTrigger()
    }

    override fun onPaused(seconds: Float) {
        playerState = 1
        Timber.d("Player - stop counter ")
        mLessonUpdateListener?.disposeProgressTrigger()
    }

    override fun onEnded(duration: Float) {
        playerState = 2
        Timber.d("Player - stop counter ")
        mLessonUpdateListener?.disposeProgressTrigger()
        // The trigger is stopped before the lesson progress is completed.
        mLessonUpdateListener?.completeProgress()
    }

    override fun onInitFailed() {

    }

    private fun changeScreenMode(model: CoursePlayerModel?, screenMode: EnumScreenMode) {
        // All view changes run inside this block, so with no model or activity nothing changes
        // except the touch listener installed below.
        model?.activity?.runOnUiThread {
            if (screenMode == EnumScreenMode.FULLSCREEN) {
                isBlockedScrollView = true
                mHeader.visibility = View.GONE
                mNextContainer.visibility = View.GONE
                mPlayerContainer.layoutParams = getPlayerFullScreenLayoutParams()
                Timber.d("Player - onFullModeChanged: FULLSCREEN")
            } else if (screenMode == EnumScreenMode.MINIMISE) {
                isBlockedScrollView = false
                mHeader.visibility = View.VISIBLE
                mPlayerContainer.layoutParams = getPlayerMinimizeScreenLayoutParams()
                Timber.d("Player - onFullModeChanged: MINIMISE")
                val nextLesson = mModel.nextCourse
                // Same visibility rule as initView, so a card hidden for fullscreen comes back
                // only where initView would have shown it.
                val showNextMember = model.course?.hideFromTeamMemberView ?: true
                if (nextLesson != null && !showNextMember) {
                    mNextContainer.visibility = View.VISIBLE
                } else {
                    mNextContainer.visibility = View.GONE
                }
            }
        }
        // Consumes touches (blocks scrolling) while the player is in fullscreen
        mNestedScrollView.setOnTouchListener { _, _ ->
            isBlockedScrollView
        }
    }

    /**
     * Width comes from the screen's y size and height from its x size, the reverse of the minimise
     * params, matching the landscape orientation requested just before. padding_x2 is added to the
     * width and the status bar height is subtracted from the height.
     */
    private fun getPlayerFullScreenLayoutParams(): ConstraintLayout.LayoutParams {
        val sizePoint = SingletonContext.getScreenSize()
        return ConstraintLayout.LayoutParams(sizePoint.y + SingletonContext.getDimenPixel(R.dimen.padding_x2),
            sizePoint.x - SingletonContext.getDimenPixel(R.dimen.status_bar))
    }

    private fun getPlayerMinimizeScreenLayoutParams(): ConstraintLayout.LayoutParams {
        val sizePoint = SingletonContext.getScreenSize()
        // A 16:9 height from the screen width using integer division. For example, width 1080
        // gives 1080 / 16 = 67, times 9 = 603 px, slightly under the exact 607.5.
        val videoHeightSize = (sizePoint.x / 16) * 9
        // Four extra pixels of width, together with the -2 margins below, make the player overhang
        // each side of the container by 2 px.
        val params = ConstraintLayout.LayoutParams(sizePoint.x + 4, videoHeightSize)
        params.setMargins(-2, 0, -2, 0)
        params.endToEnd = R.id.parent
        params.startToStart = R.id.parent
        params.topToTop = R.id.parent
        return params
    }

    private fun loadMP4Stream() {
        val videoURL = mModel.getVimeoVideoURL()
        if (!RawTextUtils.isEmpty(videoURL)) {
            // Set to paused before loading so the next onReady pauses the video. With an empty URL
            // no video loads and the state stays 2.
            playerState = 1
            mVimeoPlayerView.initialize(true, videoURL, Utils.getBaseURL(videoURL))
            mVimeoPlayerView.pause()
        }
    }

    private fun initPlayer(model: CoursePlayerModel) {
        // Set first so the guard in initView holds even if a later step throws.
        isPlayerInitialized = true
        mModel.playerModeState = EnumScreenMode.MINIMISE
        // Applies the minimise layout and installs the scroll touch listener before any video
        // loads.
        changeScreenMode(model, EnumScreenMode.MINIMISE)
        mVimeoPlayerView.addReadyListener(this)
        mVimeoPlayerView.addStateListener(this)
        mVimeoPlayerView.addErrorListener(object : VimeoPlayerErrorListener {
            override fun onError(message: String?, method: String?, name: String?) {
                Timber.d("Vimeo player error: $message $method $name")
            }
        })
        loadMP4Stream()
    }

    fun getCurrentVideoProgress(): Long {
        // Truncates the player's fractional seconds, for example 42.9 becomes 42.
        return mVimeoPlayerView.currentTimeSeconds.toLong()
    }

    fun getMaxVideoProgress(): Long {
        // Returns 0 until onReady has supplied a duration.
        return mVideoMaxValue.toLong()
    }

    fun stopPlayer() {
        // Only pauses; playerState changes when the player reports onPaused.
        mVimeoPlayerView.pause()
    }
}
