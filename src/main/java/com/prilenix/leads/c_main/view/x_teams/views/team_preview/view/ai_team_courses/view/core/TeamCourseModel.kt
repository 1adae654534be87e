/*
 * Keeps the paging state and loaded lesson cards for one course screen, builds the course and
 * lesson requests, and passes navigation and error display on to the owning fragment. A course ID,
 * and optionally a type, must be set before the requests are built. When no type was set,
 * mCoursesModel must be assigned before apiLessons, because that path reads it. Each loaded page
 * is appended to cards and advances mPageNum, which sets the offset of the next lesson request;
 * clearData resets both.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRequest
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRoute
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CoursesModel
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonRequest
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger.TeamCoursesScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.TeamCourseFragment
import io.reactivex.Observable
import kom.raw.base_app.utilits.RawTextUtils
import retrofit2.Response
import timber.log.Timber

class TeamCourseModel (
    private val mContext: TeamCourseFragment,
    private val apiServiceHolder: APIServiceHolder,
    sp: RxSharedPreferences
) : BaseModel(mContext.activity as RxAppCompatActivity, sp) {
    companion object {
        private const val NEXT_PAGE = 1
    }

    /**
     * Stays -1 until setCourseID is called, and is sent unchanged as both the course ID and the
     * lessons' parent ID.
     */
    private var mCourseID = -1
    private var mCoursetype = ""
    /**
     * Zero-based page index; the lesson offset is mPageNum * CARD_LIMIT, so if CARD_LIMIT were 10,
     * page 2 would request offset 20.
     */
    private var mPageNum = 0

    /**
     * Assigned by the presenter from the first course in the course response; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mCoursesModel: CoursesModel

    var cards = ArrayList<LessonModel>()
    var mIsLast = false
    var deepLinkCourseRoute = ArrayList<CourseRoute>()

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun getGetCourse(): Observable<Response<ArrayList<CoursesModel>>> {
        val downLogRequest = CourseRequest()
        val type = ArrayList<String>()
        // Asks for exactly one item, the current course ID, restricted to the VIEW_COURSE item
        // type.
        type.add(TeamCoursesScope.VIEW_COURSE)

        val ids = ArrayList<Int>()
        ids.add(mCourseID)

        downLogRequest.ids = ids
        downLogRequest.courseItemTypes = type

        // The `!!` throws NullPointerException if the holder returns no API instance.
        return apiServiceHolder.apiEastus()!!.getCourse("Bearer " + tokenAccountInstance, downLogRequest)
    }

    fun apiLessons(): Observable<Response<ArrayList<LessonModel>>> {
        val downLogRequest = LessonRequest()
        val type = ArrayList<String>()
        // A type set through setCourseType wins; otherwise the fetched course's type is used, or
        // an empty string when that type is null.
        if(RawTextUtils.isEmpty(mCoursetype)) type.add(mCoursesModel.type ?: "") else type.add(mCoursetype)

        downLogRequest.parentCourseItemId = mCourseID
        downLogRequest.courseItemTypes = type
        // Requests one page of CARD_LIMIT children of the current course, starting at the offset
        // derived from mPageNum.
        return apiServiceHolder.apiEastus()!!.getLessons("Bearer " + tokenAccountInstance, downLogRequest, mPageNum * TeamCoursesScope.CARD_LIMIT, TeamCoursesScope.CARD_LIMIT, "Order")
    }

    fun showCoursePlayer(lessonModel: LessonModel?, nextCourse: LessonModel?) {
        mContext.showCoursePlayer(lessonModel, nextCourse)
    }

    fun showCourseLessons(lessonModel: LessonModel?) {
        mContext.showCourseLessons(lessonModel)
    }

    fun showCourseLessons(lessonModel: LessonModel?, deepLinkCourseRoute: ArrayList<CourseRoute>) {
        mContext.showCourseLessons(lessonModel, deepLinkCourseRoute)
    }

    fun showWebView(url: String?) {
        mContext.showWebView(url)
    }

    fun increasePage() {
        mPageNum += NEXT_PAGE
    }

    fun addLesson(addLesson: ArrayList<LessonModel>) {
        cards.addAll(addLesson)
    }

    fun setIsLastPage(isLast: Boolean) {
        mIsLast = isLast
    }

    fun setCourseID(lessonId: Int) {
        Timber.d("Lesson ID: $lessonId")
        this.mCourseID = lessonId
    }

    fun setCourseType(courseType: String) {
        this.mCoursetype = courseType
    }

    fun clearData() {
        mPageNum = 0
        mIsLast = false
        // Replaces the list instead of clearing it, so a reference to the old list elsewhere keeps
        // its items.
        cards = ArrayList()
    }

    /**
     * Linear scan that returns the first card with a matching non-null id, or null when none
     * matches.
     */
    fun getCourse(viewLessonId: Int): LessonModel? {
        for (item in cards) {
            if (item.id != null) {
                if (item.id == viewLessonId) {
                    return item
                }
            }
        }

        return null
    }

    /**
     * Returns the card right after the first card whose id equals viewLesson.id. With ids [5, 7,
     * 9], lesson 7 gives 9, while 9 or an absent id gives null.
     */
    fun getNextCourse(viewLesson: LessonModel): LessonModel? {
        var getNextCard = false

        for (item in cards) {
            if (getNextCard) {
                return item
            }

            if (item.id == viewLesson.id) {
                getNextCard = true
            }
        }

        return null
    }

    /**
     * True while a deep-link route is still pending; the presenter checks it after every loaded
     * page.
     */
    fun isDeepLinkCourseRouteExist(): Boolean {
        return deepLinkCourseRoute.size > 0
    }
}
