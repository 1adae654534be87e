/*
 * Holds the lesson being played and the one after it, turns player positions into percentages, and
 * sends progress to the server with the account token. The presenter sets courseItem and
 * nextCourseItem, then calls setLessonProgress, which edits courseItem in place before building
 * the request, so courseItem must be set first. Error display is forwarded to the fragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.VinduardCoursePlayerFragment

import io.reactivex.Observable

import retrofit2.Response

import timber.log.Timber

class VinduardCoursePlayerModel(
        private val mContext: VinduardCoursePlayerFragment,
        private val mEastusApi: EastusApi,
        rxSharedPreferences: RxSharedPreferences
) : BaseActionModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {
    /**
     * Current lesson; setLessonProgress edits its status and progressValue, and getSeekTo reads
     * progressValue.
     */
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

    fun setLessonProgress(progressPercent: Int, lessonStatus: String): Observable<Response<LessonModel>> {
        // At 95 percent or more the lesson is stored as Completed at 100; below that the given
        // status is kept and progress is at least 1, so 0 is sent as 1.
        if (progressPercent >= 95){
            courseItem?.status = "Completed"
            courseItem?.progressValue = 100
        } else {
            courseItem?.status = lessonStatus
            courseItem?.progressValue = if (progressPercent > 0) progressPercent else 1
        }
        val progressValue = courseItem?.progressValue
        Timber.d("Player - LessonProgress $progressValue")
        val token = "Bearer " + tokenAccountInstance

        // The edited courseItem is the request body; the non-null assertion throws if no lesson is
        // set.
        return mEastusApi.setLessonProgress(token, courseItem!!, courseItem?.id, progressValue)
    }

    fun getVimeoVideoURL(): String {
        return courseItem?.videoUrl ?: ""
    }

    fun getSeekPercent(videoContentDuration: Long, maxContentDuration: Long): Int {
        // Position as a whole percent of length: 30 of 120 gives 30 / 1.2 = 25.
        return (videoContentDuration /(maxContentDuration / 100f)).toInt()
    }

    fun getSeekTo(videoContentDuration: Long): Long {
         // Inverse of getSeekPercent from the stored progress: length 200000 at progress 25 gives
         // 200 / 100 * 25 * 1000 = 50000; no lesson gives 0.
         return ((( (videoContentDuration / 1000f) / 100f ) * (courseItem?.progressValue?.toFloat() ?: 0f)) * 1000).toLong()
    }

    fun getCourse(): LessonModel? {
        return courseItem
    }

    fun getNextCourse(): LessonModel? {
        return nextCourseItem
    }

    fun getReversedStatus(): String {
        // Value the mark button switches to: New or InProgress become Completed, Completed goes
        // back to New, and anything else gives an empty string.
        return when (courseItem?.status) {
            "New" -> "Completed"
            "InProgress" -> "Completed"
            "Completed" -> "New"
            else -> ""
        }
    }

    fun getStatus(): String? {
        return courseItem?.status
    }
}
