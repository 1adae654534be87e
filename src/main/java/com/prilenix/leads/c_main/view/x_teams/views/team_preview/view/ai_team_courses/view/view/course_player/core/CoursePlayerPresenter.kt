/*
 * Connects the course player view to CoursePlayerModel. init restores both lessons from the saved
 * bundle, binds the view and starts listening to its clicks. Clicks, the periodic progress timer
 * and completeProgress all end in updateLessonProgress. That method sends progress through the
 * model and, on a response with a body, replaces courseItem, refreshes the view and posts
 * UpdateCourseLesson. The timer subscription is kept apart from the shared CompositeDisposable so
 * it can be stopped and restarted on its own, and onDestroy disposes it.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core

import android.os.Build
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.app.UpdateSoundConnectionEvent
import com.prilenix.leads._base_leadsy.eventbus.team.NextCourseAction
import com.prilenix.leads._base_leadsy.eventbus.team.UpdateCourseLesson
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.e_refer.core.CoursePlayerView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class CoursePlayerPresenter(
    private val mView: CoursePlayerView,
    val mModel: CoursePlayerModel,
    schedulers: RxSchedulers, disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel), LessonUpdateListener {

    private var mDisposableLessonProgress: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        disposeProgressTrigger()
    }

    override fun init(savedState: Bundle?) {
        super.init(savedState)
        // Both lessons are read and then the bundle is cleared. Without the course key, the
        // model's onBackPressedActivity is called instead. The view is initialised after either
        // branch.
        if (savedState != null && savedState.containsKey(TeamPreviewPagerScope.COURSE_PARCELABLE)) {
            mModel.courseItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) savedState.getParcelable(
                TeamPreviewPagerScope.COURSE_PARCELABLE, LessonModel::class.java
            ) else savedState.getParcelable(TeamPreviewPagerScope.COURSE_PARCELABLE)
            mModel.nextCourseItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) savedState.getParcelable(
                TeamPreviewPagerScope.NEXT_COURSE_PARCELABLE, LessonModel::class.java
            ) else savedState.getParcelable(TeamPreviewPagerScope.NEXT_COURSE_PARCELABLE)
            savedState.clear()
        } else {
            mModel.onBackPressedActivity()
        }
        mView.initView(mModel, this)
        mDisposable!!.add(respondListener())
        EventBus.getDefault().post(UpdateSoundConnectionEvent(false))
    }

    private fun respondListener(): Disposable {
        // throttleFirst passes the first click and drops any others within AppScope.DURATION_1000
        // milliseconds after it. Each accepted view id is then handled on the Android thread.
        return mView.listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers!!.androidThread())
            .observeOn(mRxSchedulers!!.androidThread())
            .subscribe {
                when (it) {
                    R.id.ll_home -> mModel.onBackPressedActivity()
                    R.id.tv_markAction -> {
                        // Toggles the mark. From New or InProgress, the lesson is sent as
                        // Completed and the progress timer stops. From Completed, the status "New"
                        // maps to progress 0, which setLessonProgress stores as 1.
                        val status = mModel.reversedStatus
                        if (status != "Completed") {
                            updateLessonProgress(status)
                        } else {
                            updateLessonProgress("Completed")
                            disposeProgressTrigger()
                        }
                    }
                    R.id.cv_nextCourse -> {
                        // The progress update is asynchronous, so NextCourseAction is posted with
                        // the current id and onBackPressedActivity is called without waiting for
                        // the response.
                        if (mModel.status != "Completed") updateLessonProgress("InProgress")
                        val course = mModel.course;
                        EventBus.getDefault().post(NextCourseAction(course?.id))
                        mModel.onBackPressedActivity()
                    }
                }
            }
    }

    private fun updateLessonProgress(status: String) {
        // For any status other than New and Completed, the percentage comes from the view's
        // current and maximum video progress.
        val maxProgress = when (status) {
            "New" -> 0
            "Completed" -> 100
            else -> mModel.getSeekPercent(mView.getCurrentVideoProgress(), mView.getMaxVideoProgress())
        }
        Timber.d("Player - LessonProgress $maxProgress")
        mDisposable!!.add(
            mModel.setLessonProgress(maxProgress, status)
                .subscribeOn(mRxSchedulers!!.io())
                .observeOn(mRxSchedulers!!.androidThread())
                .subscribe(
                {
                    // A response without a body goes to doError, just like a failed request.
                    val model = it.body()
                    if (model != null) {
                        mModel.courseItem = model
                        mView.updateActionStatus(model)
                        EventBus.getDefault().post(UpdateCourseLesson(model))
                    } else {
                        doError(it)
                    }
                }
                ) { doError(it) }
        )
    }

    override fun initProgressTrigger() {
        // The interval first fires after t milliseconds and then every t milliseconds. Any
        // previous timer is disposed first, so two never run at once. Each tick sends InProgress
        // unless the lesson is already Completed.
        val t = getTriggerValue() * 1000L
        disposeProgressTrigger()
        mDisposableLessonProgress = Observable.interval(t, t, TimeUnit.MILLISECONDS).subscribeOn(
            mRxSchedulers!!.io()).observeOn(mRxSchedulers!!.androidThread()).subscribe({
                Timber.d("Player - ProgressTrigger")
                val status = mModel.status
                if (status != "Completed") {
                    updateLessonProgress("InProgress")
                } else {
                    Timber.d(mModel.status.toString())
                }
            }, {
                it.printStackTrace()
            })
    }

    private fun getTriggerValue(): Int {
        val contentDuration = mView.getMaxVideoProgress()
        // Picks the period in seconds from the view's maximum progress: below 60 gives 3, 60 to
        // 120 inclusive gives 6, and above gives 9. So 90 gives a 6000 ms period.
        return if (contentDuration < 60) 3 else if (contentDuration in 60..120) 6 else 9
    }

    override fun disposeProgressTrigger() {
        // Disposing leaves the reference in place, and the isDisposed check makes repeated calls
        // do nothing.
        if (mDisposableLessonProgress != null && !mDisposableLessonProgress!!.isDisposed) {
            mDisposableLessonProgress!!.dispose()
        }
    }

    override fun completeProgress() {
        updateLessonProgress("Completed")
    }

    fun stopPlayer() {
        mView.stopPlayer()
    }
}
