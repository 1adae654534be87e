/*
 * Builds and drives the screen that plays a course lesson's video in an embedded YouTube player
 * and shows the lesson's details around it. The fragment creates this class with a model, calls
 * attachView to bind the inflated layout's views, then calls initView to fill the next-course
 * card, titles, HTML description and completion button, and to start the player once. Clicks on
 * three views are forwarded as view IDs through listener(), while player state changes start, stop
 * or complete lesson progress through the LessonUpdateListener. Fullscreen callbacks from the
 * player switch the activity's orientation and resize the player container through
 * changeScreenMode.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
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
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core.LessonUpdateListener
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.VinduardCoursePlayerFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.kom_jsyoutubeplayer.PlayerConstants
import kom.raw.kom_jsyoutubeplayer.YouTubePlayer
import kom.raw.kom_jsyoutubeplayer.listeners.AbstractYouTubePlayerListener
import kom.raw.kom_jsyoutubeplayer.listeners.FullscreenListener
import kom.raw.kom_jsyoutubeplayer.options.IFramePlayerOptions
import kom.raw.kom_jsyoutubeplayer.utils.Utils
import kom.raw.kom_jsyoutubeplayer.utils.YouTubePlayerTracker
import kom.raw.kom_jsyoutubeplayer.views.YouTubePlayerView
import kom.raw.vimeo_exoplayer.globalEnums.EnumScreenMode

import timber.log.Timber

class VinduardCoursePlayerView(context: VinduardCoursePlayerFragment, val mModel: VinduardCoursePlayerModel) : BaseParamsView(), BaseView {

    /**
     * presenter field region
     */
    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_youtube_course_player, null, true)
    /**
     * Stays null until initView stores it, so player state changes that arrive before then update
     * no progress.
     */
    private var mLessonUpdateListener: LessonUpdateListener? = null

    /**
     * bind view region
     */
    @BindView(R.id.cl_baseContainer) lateinit var mBase: ConstraintLayout
    @BindView(R.id.cl_nextContainer) lateinit var mNextContainer: ConstraintLayout
    @BindView(R.id.iv_nextAvatar) lateinit var mNextAvatar: AppCompatImageView
    @BindView(R.id.tv_nextHeader) lateinit var mNextHeader: TextView
    @BindView(R.id.tv_nextDescription) lateinit var mNextDescription: TextView
    @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView
    @BindView(R.id.cl_player_container) lateinit var mPlayerContainer: ConstraintLayout
    @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar
    @BindView(R.id.nsv_referScrollView) lateinit var mNestedScrollView: NestedScrollView
    @BindView(R.id.tv_title) lateinit var mTitle: TextView
    @BindView(R.id.tv_invisibleView) lateinit var mInvisibleView: TextView
    @BindView(R.id.cl_header) lateinit var mHeader: ConstraintLayout
    @BindView(R.id.tv_courseTitle) lateinit var mCourseHeader: TextView
    @BindView(R.id.tv_courseDescription) lateinit var mCourseDescription: TextView
    @BindView(R.id.tv_markAction) lateinit var mMarkAction: TextView
    @BindView(R.id.youtubePlayerView) lateinit var mYouTubePlayerView: YouTubePlayerView
    @BindView(R.id.full_screen_view_container) lateinit var mYouTubePlayerFullScreenView: FrameLayout

    /**
     * Held from attachView so that detachView can release the ButterKnife bindings.
     */
    private var mUnbinder: Unbinder? = null
    /**
     * Assigned only in onReady, so it is unset until the player reports it is ready.
     */
    private lateinit var youTubePlayer: YouTubePlayer
    private var isFullscreen = false
    /**
     * Read by the scroll view's touch listener on every touch; true makes the listener consume the
     * event, so the page cannot scroll while the player is fullscreen.
     */
    private var isBlockedScrollView = false
    private var isPlayerInitialized = false
    /**
     * One-shot flag so the resume seek happens only on the first duration callback and not on
     * later ones.
     */
    private var isNeedSeekTo = true
    private var mVideoCurrentValue = 0F
    private var mVideoMaxValue = 0F


    fun view(): View = mView

    /**
     * binding click listener with RX region
     * @return observable for the clicked view ID
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()
    /**
     * Exposed as Observable so subscribers can receive clicked view IDs but cannot push values
     * into the subject.
     */
    fun listener(): Observable<Int> = mListener


    /**
     * activity view region
     */
    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Every lateinit view field is set only here, so attachView must run before initView or
        // any other method that touches a view.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    fun initView(model: VinduardCoursePlayerModel, listener: LessonUpdateListener){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.layout_background, null, null)
        }

        // init next course
        val nextCourse = mModel.getNextCourse()
        val course = model.getCourse()
        // A missing lesson counts as hidden, so with no lesson the next-course card never shows.
        val hideFromTeamMemberView = course?.hideFromTeamMemberView ?: true

        if (nextCourse != null && !hideFromTeamMemberView) {
            mNextContainer.visibility = View.VISIBLE
            mNextHeader.text = nextCourse.name
            mNextDescription.text = nextCourse.description
            ImageUtility.load(mModel.activity, nextCourse.imageUrl, mNextAvatar, 1)
        } else mNextContainer.visibility = View.GONE

        //init current course
        val currentCourse = model.getCourse()
        mTitle.text = currentCourse?.name
        mCourseHeader.text = currentCourse?.name

        // set course description
        val description = currentCourse?.description
        // The description is parsed as HTML only when present; otherwise both text views keep
        // whatever text they already had.
        if (!RawTextUtils.isEmpty(description)) {
            val text = description.toString()
            // Html.fromHtml(String) is deprecated from API 24, so the flagged overload is used
            // there and the old one below it.
            val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(text)
            mInvisibleView.text = spanned
            mCourseDescription.text = spanned
            // Needed so links inside the parsed HTML respond to taps instead of rendering as plain
            // styled text.
            mCourseDescription.movementMethod = LinkMovementMethod.getInstance()
        }

        // update status
        mLessonUpdateListener = listener
        updateActionStatus(currentCourse)

        // paint
        ImageUtility.loadImageWithTint(model.activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))
        // Color.parseColor throws IllegalArgumentException if the stored primary color string is
        // not a valid color.
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, Color.parseColor(model.colorPrimary.get()))
        // The flag is set only in the player's onReady callback, so the player is set up at most
        // once after it has become ready.
        if (!isPlayerInitialized) initPlayer(model)
    }

    /**
     * Sets the mark button's label and background from the lesson status; a null lesson, a null
     * status or any value besides "New" and "Completed" gets the same look as "New".
     */
    fun updateActionStatus(course: LessonModel?){
        when(course?.status){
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

    @OnClick(R.id.iv_home, R.id.tv_markAction, R.id.cl_nextContainer)
    override fun onClick(view: View) {
        // Only the three IDs listed in the annotation reach subscribers, and the subscriber tells
        // them apart by ID.
        mListener.onNext(view.id)
    }

    private fun changeScreenMode(model: VinduardCoursePlayerModel?, screenMode: EnumScreenMode) {
        // The layout change runs on the activity's UI thread; if the model or its activity is
        // null, nothing is changed except the touch listener below.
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

                // init next course
                val nextCourse = mModel.getNextCourse()
                val course = model.getCourse()
                val hideFromTeamMemberView = course?.hideFromTeamMemberView ?: true
                if (nextCourse != null && !hideFromTeamMemberView) mNextContainer.visibility = View.VISIBLE
                else mNextContainer.visibility = View.GONE
            }
        }
        // Set outside the UI-thread block, so it is installed even when the activity is null; the
        // lambda reads the flag on each touch and does not keep the value it had when it was
        // installed.
        mNestedScrollView.setOnTouchListener { _, _ -> isBlockedScrollView }
    }

    /**
     * player fullscreen/minimize layout params
     */
    private fun getPlayerFullScreenLayoutParams(): ConstraintLayout.LayoutParams {
        val screenSize = SingletonContext.getScreenSize()
        // Width is taken from the screen's y size and height from its x size. For example, with a
        // 1080 by 2340 screen size, a padding_x2 of 32 px and a status_bar of 72 px, the container
        // becomes 2372 wide and 1008 high.
        return ConstraintLayout.LayoutParams(screenSize.y + SingletonContext.getDimenPixel(R.dimen.padding_x2),
                screenSize.x - SingletonContext.getDimenPixel(R.dimen.status_bar))
    }
    private fun getPlayerMinimizeScreenLayoutParams(): ConstraintLayout.LayoutParams {
        val screenSize = SingletonContext.getScreenSize()
        // Integer division runs before the multiply, so a 1080 px width gives 1080 / 16 = 67, then
        // 67 * 9 = 603, rather than an exact 607.5.
        val height = (screenSize.x / 16) * 9

        // The container is 4 px wider than the screen, and the -2 side margins center it, so it
        // overhangs each edge by 2 px.
        return ConstraintLayout.LayoutParams(screenSize.x + 4, height).apply {
            setMargins(-2, 0, -2, 0)
            endToEnd = R.id.parent
            startToStart = R.id.parent
            topToTop = R.id.parent
        }
    }

    /**
     * player region
     */
    private fun initPlayer(model: VinduardCoursePlayerModel){
        // These values are passed through as YouTube IFrame player parameters: visible controls, a
        // fullscreen button and rel set to 0.
        val options = IFramePlayerOptions.Builder()
                .controls(1)
                .fullscreen(1) // enable full screen button
                .rel(0)
                .build()

        // disable player automatic initialization
        mYouTubePlayerView.setEnableAutomaticInitialization(false)

        // create player fullscreen listener
        val fullScreenListener = object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                mModel.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                isFullscreen = true
                mYouTubePlayerView.visibility = View.GONE
                mYouTubePlayerFullScreenView.visibility = View.VISIBLE
                // The player hands over its own fullscreen view, which is hosted in the fullscreen
                // container while the inline player view is hidden.
                mYouTubePlayerFullScreenView.addView(fullscreenView)
                changeScreenMode(mModel, EnumScreenMode.FULLSCREEN)
            }
            override fun onExitFullscreen() {
                mModel.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                isFullscreen = false
                mYouTubePlayerView.visibility = View.VISIBLE
                mYouTubePlayerFullScreenView.visibility = View.GONE
                // Removes the hosted fullscreen view so it is not added a second time on the next
                // enter.
                mYouTubePlayerFullScreenView.removeAllViews()
                changeScreenMode(model, EnumScreenMode.MINIMISE)
            }
        }

        // add fullscreen listener
        mYouTubePlayerView.addFullscreenListener(fullScreenListener)

        // initialize player
        mYouTubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                isPlayerInitialized = true
                this@VinduardCoursePlayerView.youTubePlayer = youTubePlayer
                // The video ID is extracted from the model's lesson URL, and loading starts at 0;
                // any resume position is applied later, once the duration is known.
                val videoID = Utils.getVideoID(mModel.getVimeoVideoURL())
                youTubePlayer.loadVideo(videoID, 0F)

                val tracker = YouTubePlayerTracker()
                youTubePlayer.addListener(tracker)
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                mVideoCurrentValue = second
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                mVideoMaxValue = duration

                if (isNeedSeekTo){
                    isNeedSeekTo = false
                    // The duration is truncated to whole seconds before the model computes the
                    // resume point. For example, 125.7 s becomes 125.
                    val seekTo = mModel.getSeekTo(duration.toLong())
                    this@VinduardCoursePlayerView.youTubePlayer.seekTo(seekTo)
                }
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                super.onStateChange(youTubePlayer, state)
                when(state) {
                    PlayerConstants.PlayerState.UNKNOWN -> {
                    }
                    PlayerConstants.PlayerState.UNSTARTED -> {
                    }
                    // The progress trigger is disposed before progress is completed, so a running
                    // trigger does not keep firing after the video ends.
                    PlayerConstants.PlayerState.ENDED -> {
                        if (mLessonUpdateListener != null) {
                            mLessonUpdateListener!!.disposeProgressTrigger()
                            mLessonUpdateListener!!.completeProgress()
                        }
                    }
                    // Playing starts the progress trigger and pausing disposes it; unknown,
                    // unstarted, buffering and cued states leave progress unchanged.
                    PlayerConstants.PlayerState.PLAYING -> {
                        if (mLessonUpdateListener != null) mLessonUpdateListener!!.initProgressTrigger()
                    }
                    PlayerConstants.PlayerState.PAUSED -> {
                        if (mLessonUpdateListener != null) mLessonUpdateListener!!.disposeProgressTrigger()
                    }
                    PlayerConstants.PlayerState.BUFFERING -> {
                    }
                    PlayerConstants.PlayerState.VIDEO_CUED -> {
                    }
                }
            }
        }, options)
    }

    /**
     * Both values are truncated to whole seconds and stay 0 until the player reports its first
     * time or duration.
     */
    fun getCurrentVideoProgress(): Long = mVideoCurrentValue.toLong()
    fun getMaxVideoProgress(): Long = mVideoMaxValue.toLong()
    /**
     * Call only after onReady has assigned youTubePlayer; before then, reading the lateinit
     * property throws UninitializedPropertyAccessException.
     */
    fun stopPlayer() { youTubePlayer.pause() }
}
