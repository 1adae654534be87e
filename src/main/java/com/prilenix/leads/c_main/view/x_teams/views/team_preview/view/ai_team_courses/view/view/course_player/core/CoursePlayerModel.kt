/*
 * Holds the current and next lesson for the course player and converts between player positions
 * and lesson progress. setLessonProgress normalises the percentage and status on courseItem before
 * sending it through EastusApi. getSeekTo and getSeekPercent convert between a stored percentage
 * and player positions. Error reporting is forwarded to the owning CoursePlayerFragment, and the
 * screen mode is kept in the exoPlayerModePreference string from BaseActionModel.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads.c_main.view.e_refer.CoursePlayerFragment

import io.reactivex.Observable

import kom.raw.vimeo_exoplayer.globalEnums.EnumScreenMode

import retrofit2.Response

import timber.log.Timber

class CoursePlayerModel(
    private val mContext: CoursePlayerFragment,
    private val mEastusApi: EastusApi,
    rxSharedPreferences: RxSharedPreferences
) : BaseActionModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    var courseItem: LessonModel? = null
    var nextCourseItem: LessonModel? = null

    val course: LessonModel?
        get() = courseItem

    val nextCourse: LessonModel?
        get() = nextCourseItem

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
        // Progress of 95 or more counts as finished: status becomes "Completed" and progress
        // becomes 100. Below that, the given status is kept and progress is at least 1, so 0 or a
        // negative value stores 1, while 40 stores 40.
        if (progressPercent >= 95) {
            courseItem?.status = "Completed"
            courseItem?.progressValue = 100
        } else {
            courseItem?.status = lessonStatus
            if (progressPercent > 0) {
                courseItem?.progressValue = progressPercent;
            } else {
                courseItem?.progressValue = 1;
            }
        }
        val progress = courseItem?.progressValue
        Timber.d("Player - LessonProgress $progress")
        // courseItem must be set before this call, because the !! throws NullPointerException
        // otherwise. The token from BaseActionModel is sent with a "Bearer " prefix.
        return mEastusApi.setLessonProgress(
            "Bearer " + tokenAccountInstance,
            courseItem!!,
            courseItem?.id,
            progress
        )
    }

    fun getVimeoVideoURL(): String {
        return courseItem?.videoUrl ?: ""
    }

    fun getSeekTo(videoContentDuration: Long): Long {
        // Converts a stored percentage into a seek position in milliseconds. For 200000 ms and
        // progress 25, duration is 2 per percent, and 2 × 25 × 1000 gives 50000 ms. A missing
        // lesson or progress seeks to 0.
        val duration: Float = videoContentDuration / 1000f / 100f
        val progress = courseItem?.progressValue?.toFloat() ?: 0f
        val seekByPercent: Float = (duration * progress) * 1000f
        return seekByPercent.toLong()
    }

    val reversedStatus: String
      get() {
          // Gives the status the mark action toggles to: New or InProgress become Completed, and
          // Completed becomes New. Anything else, including a missing lesson, gives an empty
          // string.
          when (courseItem?.status) {
              "New", "InProgress" -> return "Completed"
              "Completed" -> return "New"
              else -> return ""
          }
      }

    val status: String?
        get() = courseItem?.status

    var playerModeState: EnumScreenMode
        get() {
            val mode = exoPlayerModePreference;
            // Any stored value other than "fullscreen" or "minimise", including none, maps to
            // UNDEFINE.
            if (mode == "fullscreen") {
                return EnumScreenMode.FULLSCREEN
            } else if (mode == "minimise") {
                return EnumScreenMode.MINIMISE
            } else {
                return EnumScreenMode.UNDEFINE
            }
        }
        set(mode) {
            exoPlayerModePreference = mode.valueStr;
        }

    fun getSeekPercent(videoContentDuration: Long, maxContentDuration: Long): Int {
        // Returns the percentage of max reached by the current position: 30000 of 120000 gives
        // 30000 / 1200 = 25. A zero max divides by 0f, and toInt turns the resulting infinity into
        // Int.MAX_VALUE, or NaN into 0.
        return (videoContentDuration / (maxContentDuration / 100f)).toInt()
    }
}
