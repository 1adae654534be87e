/*
 * Drives the lesson player screen: it restores the current and next lesson from the saved bundle
 * into the model, wires the view's clicks, and reports watch progress. Clicks and a repeating
 * timer both end in updateLessonProgress, which computes a percent, sends it through the model
 * and, on a reply with a body, stores the returned lesson, refreshes the view and posts it on the
 * EventBus. The timer is started and stopped through the LessonUpdateListener methods and is held
 * apart from the shared CompositeDisposable, and onDestroy disposes it.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core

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

import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class VinduardCoursePlayerPresenter(
        private val mView: VinduardCoursePlayerView,
        val mModel: VinduardCoursePlayerModel,
        schedulers: RxSchedulers,
        disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel), LessonUpdateListener {
    /**
     * Timer from initProgressTrigger, kept outside mDisposable so it can be stopped alone when the
     * lesson is marked completed.
     */
    private var mDisposableLessonProgress: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()

        disposeProgressTrigger()
    }

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Both lessons come only from the saved bundle; the API 33 typed getParcelable overload is
        // used where available.
        if (savedInstanceState != null && savedInstanceState.containsKey(TeamPreviewPagerScope.COURSE_PARCELABLE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mModel.courseItem = savedInstanceState.getParcelable(TeamPreviewPagerScope.COURSE_PARCELABLE, LessonModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                mModel.courseItem = savedInstanceState.getParcelable(TeamPreviewPagerScope.COURSE_PARCELABLE) as LessonModel?
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mModel.nextCourseItem = savedInstanceState.getParcelable(TeamPreviewPagerScope.NEXT_COURSE_PARCELABLE, LessonModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                mModel.nextCourseItem = savedInstanceState.getParcelable(TeamPreviewPagerScope.NEXT_COURSE_PARCELABLE) as LessonModel?
            }

            savedInstanceState.clear()
        } else {
            mModel.onBackPressedActivity()  // No course passed, leave the screen
        }
        // initView runs even when nothing was restored, so the view can receive a model whose
        // courseItem is null.
        mView.initView(mModel, this)

        mDisposable.add(respondListener())

        // Update sound connection state
        EventBus.getDefault().post(UpdateSoundConnectionEvent(false))
    }

    private fun respondListener(): Disposable {
        // throttleFirst drops further clicks within AppScope.DURATION_1000 milliseconds of the
        // first one.
        return mView.listener()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { viewId ->
                    when (viewId) {
                        R.id.ll_home -> {
                            mModel.onBackPressedActivity()
                        }
                        R.id.tv_markAction -> {
                            // New or InProgress reverses to Completed, which is sent and also
                            // stops the timer; Completed reverses to New and is sent with 0
                            // percent; an empty status is sent with the player percent.
                            val status = mModel.getReversedStatus()
                            if (status != "Completed") {
                                //Submit actual status
                                updateLessonProgress(status)
                            } else {
                                updateLessonProgress("Completed")
                                disposeProgressTrigger()
                            }
                        }

                        R.id.cv_nextCourse -> {
                            // Saves the position unless already completed, then posts the current
                            // lesson's id in NextCourseAction and leaves the screen.
                            if (mModel.getStatus() != "Completed") updateLessonProgress("InProgress")
                            EventBus.getDefault().post(NextCourseAction(mModel.getCourse()?.id))
                            mModel.onBackPressedActivity()
                        }
                    }
                }
    }

    private fun updateLessonProgress(status: String) {
        // New maps to 0 and Completed to 100; any other status uses the player position, e.g. 45
        // of 90 gives 50, and setLessonProgress turns 95 or more into Completed.
        val percent = when (status) {
            "New" -> 0
            "Completed" -> 100
            else -> {
                val currentVideoProgress = mView.getCurrentVideoProgress()
                val maxVideoProgress = mView.getMaxVideoProgress()
                mModel.getSeekPercent(currentVideoProgress, maxVideoProgress)
            }
        }
        Timber.d("Player - LessonProgress $percent")
        // Request runs on the io scheduler with the result handled on the Android thread, and is
        // kept in mDisposable.
        mDisposable.add(mModel.setLessonProgress(percent, status)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    response.body()?.let { course ->
                        mModel.courseItem = course
                        mView.updateActionStatus(course)
                        EventBus.getDefault().post(UpdateCourseLesson(course))
                    } ?: run {
                        doError(response)
                    }
                }, { error ->
                    doError(error)
                })
        )
    }

    override fun initProgressTrigger() {
        // Interval in milliseconds from getTriggerValue seconds: a length of 90 gives 6, so a save
        // every 6000 ms; any earlier timer is disposed first so only one runs.
        val DURATION_TIME = getTriggerValue().toLong() * 1000
        disposeProgressTrigger()

        mDisposableLessonProgress = Observable.interval(DURATION_TIME, DURATION_TIME, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    Timber.d("Player - ProgressTrigger")
                    // Each tick saves the position as InProgress; once the stored status is
                    // Completed the timer keeps ticking but only logs.
                    if (mModel.getStatus() != "Completed") { //If not completed
                        updateLessonProgress("InProgress")
                    } else {
                        Timber.d(mModel.getStatus().toString())
                    }
                }) { error ->
                    error.printStackTrace()
                }
    }

    private fun getTriggerValue(): Int {
        val maxVideoProgress = mView.getMaxVideoProgress()
        // Under 60 gives 3, 60 to 120 inclusive gives 6, above 120 gives 9, in whatever unit
        // getMaxVideoProgress returns.
        if (maxVideoProgress < 60L) {
            return 3
        } else if (maxVideoProgress in 60L..120L) {
            return 6
        } else {
            return 9
        }
    }

    override fun disposeProgressTrigger() {
        // Safe to call when no timer was started or it is already disposed.
        if (mDisposableLessonProgress != null)
            if (!mDisposableLessonProgress!!.isDisposed) mDisposableLessonProgress!!.dispose()
    }

    override fun completeProgress() {
        updateLessonProgress("Completed")
    }

    fun stopPlayer() {
        mView.stopPlayer()
    }
}
