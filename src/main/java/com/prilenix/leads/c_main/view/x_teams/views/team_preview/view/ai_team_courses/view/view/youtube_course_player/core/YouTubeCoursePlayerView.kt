/*
 * Builds and runs the screen that plays one lesson's YouTube video, with its header, its HTML
 * description, a card for the next lesson and a button to mark the lesson complete. The layout is
 * inflated when the object is built. attachView must then bind the views before initView fills
 * them and sets up the player, because every bound field is lateinit. The player's callbacks
 * record the current second and the duration, seek once to a start point supplied by the model,
 * and pass play, pause and end events to the LessonUpdateListener. The fullscreen callbacks move
 * the player into a separate container and change the orientation and layout, while clicks reach
 * subscribers of listener() as view ids.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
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
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.YouTubeCoursePlayerFragment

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

/**
 * Takes the fragment only to inflate the layout. All lesson data, the activity and the window come
 * from the model.
 */
class YouTubeCoursePlayerView(context: YouTubeCoursePlayerFragment, val mModel: YouTubeCoursePlayerModel)
  : BaseParamsView(), BaseView {
  
  @BindView(R.id.youtubePlayerView) lateinit var mYouTubePlayerView: YouTubePlayerView
  @BindView(R.id.full_screen_view_container) lateinit var mYouTubePlayerFullScreenView: FrameLayout
  @BindView(R.id.cl_header) lateinit var mHeader: ConstraintLayout
  @BindView(R.id.tv_courseTitle) lateinit var mCourseHeader: TextView
  @BindView(R.id.tv_markAction) lateinit var mMarkAction: TextView
  @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView
  @BindView(R.id.cl_nextContainer) lateinit var mNextContainer: ConstraintLayout
  @BindView(R.id.iv_nextAvatar) lateinit var mNextAvatar: AppCompatImageView
  @BindView(R.id.tv_nextHeader) lateinit var mNextHeader: TextView
  @BindView(R.id.tv_nextDescription) lateinit var mNextDescription: TextView
  @BindView(R.id.tv_title) lateinit var mTitle: TextView
  @BindView(R.id.tv_invisibleView) lateinit var mInvisibleView: TextView
  @BindView(R.id.tv_courseDescription) lateinit var mCourseDescription: TextView
  @BindView(R.id.cl_player_container) lateinit var mPlayerContainer: ConstraintLayout
  @BindView(R.id.nsv_referScrollView) lateinit var mNestedScrollView: NestedScrollView
  @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar
  @BindView(R.id.cl_baseContainer) lateinit var mBase: ConstraintLayout
  
  /**
   * Set only in onReady, so it stays false until the player has actually reported that it is
   * ready.
   */
  private var isPlayerInitialized = false
  /**
   * Read by the NestedScrollView touch listener; while it is true, touches are consumed and the
   * page cannot scroll.
   */
  private var isBlockedScrollView = false
  private var isFullscreen = false
  /**
   * The last reported playback second and the video duration, both 0 until the player's first
   * callbacks arrive.
   */
  private var mVideoCurrentValue: Float = 0.0F
  private var mVideoMaxValue: Float = 0.0F
  private var mLessonUpdateListener: LessonUpdateListener? = null
  /**
   * Lets the start position from the model be applied on the first duration report only.
   */
  private var isNeedSeekTo = true
  
  /**
   * Emits the id of each clicked view; subscribers receive only the clicks that happen after they
   * subscribe.
   */
  private var mListener = PublishSubject.create<Int>()
  
  /**
   * With a null root the attach flag has no effect, so this returns the layout's own root view
   * unattached.
   */
  private var mView: View = LayoutInflater.from(context.context)
    .inflate(R.layout.fragment_youtube_course_player, null, true)
  private var mUnbinder: Unbinder? = null
  private lateinit var youTubePlayer: YouTubePlayer
  
  fun view(): View = mView
  
  fun listener(): Observable<Int> = mListener
  
  /**
   * Binds the annotated fields to mView; this must run before initView or any other method that
   * touches a bound view.
   */
  override fun attachView(view: BaseView) {
    super.attachView(view)
    mUnbinder = ButterKnife.bind(this, mView)
  }
  
  /**
   * Releases the bindings made in attachView.
   */
  override fun detachView() {
    super.detachView()
    mUnbinder?.unbind()
  }
  
  fun initView(model: YouTubeCoursePlayerModel, listener: LessonUpdateListener) {
    // The light fullscreen theme is applied only on API 23 and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.layout_background,
                                                     null, null)
    }
    
    val nextLesson = mModel.getNextCourse()
    // The next card shows only when a next lesson exists and the course's hideFromTeamMemberView
    // flag is explicitly false; a null course or a null flag falls back to true and hides it.
    if (nextLesson != null && !(model.getCourse()?.hideFromTeamMemberView ?: true)) {
      mNextContainer.visibility = View.VISIBLE
      mNextHeader.text = nextLesson.name
      mNextDescription.text = nextLesson.description
      ImageUtility.load(mModel.activity, nextLesson.imageUrl, mNextAvatar, 1)
    } else {
      mNextContainer.visibility = View.GONE
    }
    
    mTitle.text = model.getCourse()?.name
    mCourseHeader.text = model.getCourse()?.name
    // The description is parsed as HTML, and the same Spanned is set on both text views.
    // LinkMovementMethod makes any links in it tappable in the visible one.
    if (!RawTextUtils.isEmpty(model.getCourse()?.description)) {
      var styledText: Spanned
      // API 24 added the flags overload; older versions use the one-argument form.
      if (Build.VERSION.SDK_INT >= 24) {
        styledText = Html.fromHtml(model.getCourse()?.description.toString(),
                                   Html.FROM_HTML_MODE_COMPACT)
      } else {
        styledText = Html.fromHtml(model.getCourse()?.description.toString())
      }
      mInvisibleView.text = styledText
      
      mCourseDescription.text = styledText
      mCourseDescription.movementMethod = LinkMovementMethod.getInstance()
    }
    
    // Stored before the player starts, so state changes can reach the listener from the first
    // PLAYING event on.
    mLessonUpdateListener = listener
    updateActionStatus(model.getCourse())
    
    ImageUtility.loadImageWithTint(model.activity, mHome, model.getActionBarBack(),
                                   SingletonContext.getColor(R.color.imageTint))
    
    // Color.parseColor throws IllegalArgumentException unless the string is a valid color such as
    // "#RRGGBB".
    val primaryColor = Color.parseColor(model.colorPrimary.get())
    val indeterminateDrawable = mProgressBar.indeterminateDrawable
    ThemeViewUtils.setDrawableColorTint(indeterminateDrawable, primaryColor)
    
    // Because the flag turns true only in onReady, a repeat call skips setup only after the player
    // has become ready.
    if (!isPlayerInitialized) {
      initPlayer(model)
    }
  }
  
  /**
   * Only a status of exactly "Completed" gets the complete style. "New", any other text and a null
   * course or status all get mark-as-complete, since equals on a null receiver is false here.
   */
  fun updateActionStatus(course: LessonModel?) {
    when {
      course?.status.equals("New") -> {
        mMarkAction.text = SingletonContext.getString(R.string.mark_as_complete)
        mMarkAction.background =
            SingletonContext.getDrawable(R.drawable.shape_all_nowsite_corners)
      }
      course?.status.equals("Completed") -> {
        mMarkAction.text = SingletonContext.getString(R.string.complete)
        mMarkAction.background =
            SingletonContext.getDrawable(R.drawable.shape_selected_lesson)
      }
      else -> {
        mMarkAction.text = SingletonContext.getString(R.string.mark_as_complete)
        mMarkAction.background =
            SingletonContext.getDrawable(R.drawable.shape_all_nowsite_corners)
      }
    }
  }
  
  override fun showProgress() {
    mProgressBar.visibility = View.VISIBLE
  }
  
  override fun hideProgress() {
    mProgressBar.visibility = View.GONE
  }
  
  @OnClick(R.id.cl_nextContainer,
           R.id.iv_home,
           R.id.tv_markAction)
  /**
   * One handler serves the next card, the home icon and the mark action; subscribers tell them
   * apart by the emitted id.
   */
  override fun onClick(view: View) {
    mListener.onNext(view.id)
  }
  
  private fun changeScreenMode(model: YouTubeCoursePlayerModel?, screenMode: EnumScreenMode) {
    // Applies the layout for the given screen mode.
    model?.activity?.runOnUiThread {
      when {
        screenMode === EnumScreenMode.FULLSCREEN -> {
          // Fullscreen hides the header and the next card and blocks scrolling so the enlarged
          // player stays in place.
          isBlockedScrollView = true
          mHeader.visibility = View.GONE
          mNextContainer.visibility = View.GONE
          mPlayerContainer.layoutParams = getPlayerFullScreenLayoutParams()
          Timber.d("Player - onFullModeChanged: FULLSCREEN")
        }
        screenMode === EnumScreenMode.MINIMISE -> {
          isBlockedScrollView = false
          mHeader.visibility = View.VISIBLE
          mPlayerContainer.layoutParams = getPlayerMinimizeScreenLayoutParams()
          Timber.d("Player - onFullModeChanged: MINIMISE")
          
          // On return, the next card's visibility is worked out again with the same rule as in
          // initView.
          val nextLesson = mModel.getNextCourse()
          if (nextLesson != null && !(model.getCourse()?.hideFromTeamMemberView
                                      ?: true)) {
            mNextContainer.visibility = View.VISIBLE
          } else {
            mNextContainer.visibility = View.GONE
          }
        }
      }
    }
    
    // The listener is set on every mode change. Returning true consumes the touch, so scrolling is
    // blocked exactly while isBlockedScrollView is true.
    mNestedScrollView.setOnTouchListener { _, _ ->
      return@setOnTouchListener isBlockedScrollView
    }
  }
  
  private fun getPlayerFullScreenLayoutParams(): ConstraintLayout.LayoutParams {
    val screenSize = SingletonContext.getScreenSize()
    // Width comes from the screen's y size and height from its x size. With a 1080×2340 reading,
    // the player is 2340 plus padding_x2 wide and 1080 minus status_bar high.
    return ConstraintLayout.LayoutParams(screenSize.y + SingletonContext.getDimenPixel(R.dimen.padding_x2),
                                         screenSize.x - SingletonContext.getDimenPixel(R.dimen.status_bar))
  }
  
  private fun getPlayerMinimizeScreenLayoutParams(): ConstraintLayout.LayoutParams {
    val screenSize = SingletonContext.getScreenSize()
    // Integer division runs before the multiply: 1080 / 16 = 67, times 9 gives 603 rather than
    // 607.5.
    val playerHeight = ((screenSize.x / 16) * 9)
    // The player is 4px wider than the screen and has -2px side margins, so it overhangs each edge
    // by 2px while pinned to the parent's top, start and end.
    val params = ConstraintLayout.LayoutParams(screenSize.x + 4, playerHeight)
    params.setMargins(-2, 0, -2, 0)
    params.endToEnd = R.id.parent
    params.startToStart = R.id.parent
    params.topToTop = R.id.parent
    return params
  }
  
  private fun initPlayer(model: YouTubeCoursePlayerModel) {
    // disable iframe_player load on add view
    val options =
        IFramePlayerOptions.Builder()
            .controls(1)
            .fullscreen(1)
            .rel(0)
            .build()
    
    // With automatic start off, the player starts only through the explicit initialize call below,
    // which also passes the options.
    mYouTubePlayerView.enableAutomaticInitialization = false
    
    mYouTubePlayerView.addFullscreenListener(
        object : FullscreenListener {
          
          override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
            // Locks landscape, swaps the inline player for the container holding the library's
            // fullscreen view, then applies the fullscreen layout.
            mModel.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            isFullscreen = true
            mYouTubePlayerView.visibility = View.GONE
            mYouTubePlayerFullScreenView.visibility = View.VISIBLE
            
            mYouTubePlayerFullScreenView.addView(fullscreenView)
            
            changeScreenMode(mModel, EnumScreenMode.FULLSCREEN)
          }
          
          override fun onExitFullscreen() {
            mModel.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            isFullscreen = false
            mYouTubePlayerView.visibility = View.VISIBLE
            mYouTubePlayerFullScreenView.visibility = View.GONE
            
            // Empties the container so the next enter can add a fullscreen view again. A view that
            // still has a parent cannot be added elsewhere.
            mYouTubePlayerFullScreenView.removeAllViews()
            
            changeScreenMode(model, EnumScreenMode.MINIMISE)
          }
          
        }
    )
    
    mYouTubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
      override fun onReady(youTubePlayer: YouTubePlayer) {
        isPlayerInitialized = true
        // Stored for seekTo and stopPlayer; until this runs, reading the lateinit field throws.
        this@YouTubeCoursePlayerView.youTubePlayer = youTubePlayer
        
        val videoId =
            Utils.getVideoID(mModel.getVimeoVideoURL())
        youTubePlayer.loadVideo(videoId, 0f)
        youTubePlayer.addListener(YouTubePlayerTracker())
      }
      
      override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        mVideoCurrentValue = second
      }
      
      override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        mVideoMaxValue = duration
        // Seeks only the first time a duration is reported. The duration is cut to whole seconds
        // first, so 125.7 becomes 125 for getSeekTo.
        if (isNeedSeekTo) {
          isNeedSeekTo = false
          val seekTo = mModel.getSeekTo(duration.toLong())
          this@YouTubeCoursePlayerView.youTubePlayer.seekTo(seekTo)
        }
      }
      
      override fun onStateChange(youTubePlayer: YouTubePlayer,
                                 state: PlayerConstants.PlayerState) {
        super.onStateChange(youTubePlayer, state)
        
        // PLAYING starts the progress trigger and PAUSED stops it. ENDED stops it and then reports
        // completion. Buffering and other states change nothing.
        when (state) {
          PlayerConstants.PlayerState.PLAYING -> {
            mLessonUpdateListener?.initProgressTrigger()
          }
          PlayerConstants.PlayerState.PAUSED -> {
            mLessonUpdateListener?.disposeProgressTrigger()
          }
          PlayerConstants.PlayerState.ENDED -> {
            mLessonUpdateListener?.disposeProgressTrigger()
            mLessonUpdateListener?.completeProgress()
          }
          else -> {
          }
        }
      }
      
    }, options)
  }
  
  fun getCurrentVideoProgress(): Long {
    // Cuts to whole seconds, e.g. 42.9 becomes 42, and returns 0 before the first onCurrentSecond
    // call.
    return mVideoCurrentValue.toLong()
  }
  
  fun getMaxVideoProgress(): Long {
    // Cuts the duration to whole seconds the same way and returns 0 before the duration is known.
    return mVideoMaxValue.toLong()
  }
  
  fun stopPlayer() {
    // Call only after onReady has run, because youTubePlayer is assigned there.
    youTubePlayer.pause()
  }
}
