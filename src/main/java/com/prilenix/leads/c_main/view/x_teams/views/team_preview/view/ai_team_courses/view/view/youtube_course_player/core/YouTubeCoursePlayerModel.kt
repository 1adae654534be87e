/*
 * Holds the lesson being played and the lesson queued after it, and turns player positions into
 * progress values for that lesson. The presenter fills courseItem and nextCourseItem from saved
 * state before the view reads them, and later swaps courseItem for the server's reply. Error
 * display calls are passed straight to the fragment. setLessonProgress changes the local lesson
 * first and then returns the API request, which the caller must subscribe to.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.YouTubeCoursePlayerFragment
import io.reactivex.Observable
import retrofit2.Response
import timber.log.Timber

class YouTubeCoursePlayerModel(private val mContext: YouTubeCoursePlayerFragment,
                               private val mEastusApi: EastusApi,
                               rxSharedPreferences: RxSharedPreferences)
    : BaseActionModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {
    var courseItem: LessonModel? = null
    var nextCourseItem: LessonModel? = null

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun getCourse(): LessonModel? {
        return courseItem
    }

    fun getNextCourse(): LessonModel? {
        return nextCourseItem
    }

    fun getStatus(): String? {
        return courseItem?.status
    }

    /**
     * Gives the status a manual toggle should switch to: "New" and "InProgress" map to
     * "Completed", "Completed" maps to "New", and any other or null status maps to an empty
     * string.
     */
    fun getReversedStatus(): String =
        when (courseItem?.status) {
            "New" -> "Completed"
            "Completed" -> "New"
            "InProgress" -> "Completed"
            else -> ""
        }

    fun getVimeoVideoURL(): String = courseItem?.videoUrl ?: ""

    /**
     * Maps the current position to a whole percent of the total, e.g. 30000 of 120000 gives 120000
     * / 100 = 1200 per percent, and 30000 / 1200 = 25.
     */
    fun getSeekPercent(videoContentDuration: Long, maxContentDuration: Long): Int =
        (videoContentDuration / (maxContentDuration / 100f)).toInt()

    /**
     * Turns the saved percent back into a position in the same units as the duration, e.g. a
     * duration of 200000 with progress 25 gives 200000 / 1000 / 100 = 2, then 2 * 25 * 1000 =
     * 50000; a missing progress value gives 0.
     */
    fun getSeekTo(videoContentDuration: Long): Long =
        ((videoContentDuration / 1000f / 100f) * (courseItem?.progressValue?.toFloat() ?: 0f) * 1000).toLong()

    fun setLessonProgress(progressPercent: Int, lessonStatus: String): Observable<Response<LessonModel>> {
        // At 95 percent or more the lesson counts as finished, whatever status was passed in.
        if (progressPercent >= 95) {
            courseItem?.status = "Completed"
            courseItem?.progressValue = 100
        } else {
            courseItem?.status = lessonStatus
            // Zero or negative percents are stored as 1, so a "New" request sent with 0 reaches
            // the server as 1.
            courseItem?.progressValue = if (progressPercent > 0) progressPercent else 1
        }

        val progressValue = courseItem?.progressValue
        Timber.d("Player - LessonProgress $progressValue")
        // Throws if courseItem is null.
        return mEastusApi.setLessonProgress("Bearer ${getTokenAccountInstance()}",
                courseItem!!, courseItem?.id, progressValue)
    }
}
