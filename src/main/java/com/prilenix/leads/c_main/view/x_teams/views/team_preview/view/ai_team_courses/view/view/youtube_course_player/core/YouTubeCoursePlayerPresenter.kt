/*
 * Drives the lesson player screen by handling clicks and saving progress, from the moment the view
 * exists until the screen is destroyed. init restores the current and next lessons before the view
 * is built, then subscribes to clicks. Every status change goes through updateLessonProgress,
 * which sends progress to the model and, on success, refreshes the model, the view and other
 * listeners through an event. A separate repeating timer saves "InProgress" progress while the
 * lesson is not finished. That timer is kept outside the shared CompositeDisposable, so it is
 * stopped explicitly when the lesson completes and in onDestroy.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core

import android.os.Build
import android.os.Bundle
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.app.UpdateSoundConnectionEvent
import com.prilenix.leads._base_leadsy.eventbus.team.NextCourseAction
import com.prilenix.leads._base_leadsy.eventbus.team.UpdateCourseLesson
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core.LessonUpdateListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kom.raw.base_app.utilits.rx.RxSchedulers
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class YouTubeCoursePlayerPresenter(private val mView: YouTubeCoursePlayerView,
                                   val mModel: YouTubeCoursePlayerModel,
                                   schedulers: RxSchedulers,
                                   disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel), LessonUpdateListener {
    private var mDisposableLessonProgress: Disposable? = null

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        when {
            // Lessons are restored only when the bundle holds the current-lesson key; otherwise
            // the screen closes, because the view would have no lesson to show.
            savedInstanceState != null && savedInstanceState.containsKey(TeamPreviewPagerScope.COURSE_PARCELABLE) -> {
                when {
                    // On API 33 and later the typed getParcelable overload is used; earlier
                    // versions only have the untyped one.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        mModel.courseItem = savedInstanceState.getParcelable(TeamPreviewPagerScope.COURSE_PARCELABLE, LessonModel::class.java)
                        mModel.nextCourseItem = savedInstanceState.getParcelable(TeamPreviewPagerScope.NEXT_COURSE_PARCELABLE, LessonModel::class.java)
                    }
                    else -> {
                        mModel.courseItem = savedInstanceState.getParcelable(TeamPreviewPagerScope.COURSE_PARCELABLE)
                        mModel.nextCourseItem = savedInstanceState.getParcelable(TeamPreviewPagerScope.NEXT_COURSE_PARCELABLE)
                    }
                }
                savedInstanceState.clear()
            }
            else -> {
                mModel.onBackPressedActivity()
            }
        }
        
        // Runs after the restore step, so the view reads lessons that are already in place.
        mView.initView(mModel, this)

        mDisposable.add(respondListener())

        EventBus.getDefault().post(UpdateSoundConnectionEvent(false))
    }

    private fun respondListener(): Disposable =
            mView.listener()
                    .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe { item ->
                        when (item) {
                            R.id.ll_home -> mModel.onBackPressedActivity()
                            // The mark button toggles status. From "Completed" it becomes "New"
                            // and sends 0, while an unknown status gives an empty string, which
                            // falls through to the video-position percent. Marking a lesson
                            // complete also stops the timer, because ticks no longer save
                            // anything.
                            R.id.tv_markAction -> {
                                val status = mModel.getReversedStatus()
                                if (status != "Completed") {
                                    updateLessonProgress(status)
                                } else {
                                    updateLessonProgress("Completed")
                                    disposeProgressTrigger()
                                }
                            }
                            // Saves the current position unless the lesson is already complete,
                            // tells listeners which lesson was left by its id, then closes the
                            // screen.
                            R.id.cv_nextCourse -> {
                                if (mModel.getStatus() != "Completed")
                                    updateLessonProgress("InProgress")
                                EventBus.getDefault().post(NextCourseAction(mModel.getCourse()?.id))
                                mModel.onBackPressedActivity()
                            }
                        }
                    }

    private fun updateLessonProgress(status: String) {
        // "New" and "Completed" use fixed percents; every other status takes the percent from the
        // player's current and maximum positions.
        val progress = when (status) {
            "New" -> 0
            "Completed" -> 100
            else -> {
                val currentVideoProgress = mView.getCurrentVideoProgress()
                val maxVideoProgress = mView.getMaxVideoProgress()

                mModel.getSeekPercent(currentVideoProgress, maxVideoProgress)
            }
        }

        Timber.d("Player - LessonProgress $progress")

        mDisposable.add(mModel
                .setLessonProgress(progress, status)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val responseUpLine = response.body()
                    // A reply without a body is handled as an error, and the model keeps the
                    // values that setLessonProgress already wrote locally.
                    if (responseUpLine != null) {
                        mModel.courseItem = responseUpLine

                        mView.updateActionStatus(responseUpLine)

                        EventBus.getDefault()
                                .post(UpdateCourseLesson(responseUpLine))
                    } else {
                        doError(response)
                    }
                }, { throwable ->
                    doError(throwable)
                })
        )
    }

    private fun getTriggerValue(): Int {
        val maxVideoProgress = mView.getMaxVideoProgress()
        // Picks the save interval in seconds from the video's maximum position: below 60 gives 3,
        // 60 to 120 inclusive gives 6, and anything above gives 9. For example, 90 gives a tick
        // every 6000 ms.
        return when {
            maxVideoProgress < 60 -> 3
            maxVideoProgress in 60..120 -> 6
            else -> 9
        }
    }

    override fun initProgressTrigger() {
        val triggerValue = getTriggerValue() * 1000L

        // Stops any earlier timer first, so repeated calls never leave two timers saving at once.
        disposeProgressTrigger()

        mDisposableLessonProgress = Observable
                .interval(triggerValue, triggerValue, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    Timber.d("Player - ProgressTrigger")
                    val status = mModel.getStatus()
                    // After completion the timer keeps ticking but only logs, until
                    // disposeProgressTrigger stops it.
                    if (status != "Completed")
                        updateLessonProgress("InProgress")
                    else
                        Timber.d(status.toString())
                }, Throwable::printStackTrace)
    }

    fun stopPlayer() {
        mView.stopPlayer()
    }

    override fun disposeProgressTrigger() {
        if (mDisposableLessonProgress != null && !mDisposableLessonProgress!!.isDisposed) {
            mDisposableLessonProgress!!.dispose()
        }
    }

    /**
     * Called through LessonUpdateListener and always sends 100 percent.
     */
    override fun completeProgress() {
        updateLessonProgress("Completed")
    }

    override fun onDestroy() {
        super.onDestroy()

        // Needed because the timer is not in mDisposable, which the base onDestroy handles.
        disposeProgressTrigger()
    }
}
