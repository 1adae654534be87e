/*
 * Holds the paging state, visible course cards and pending deep-link route for one team's course
 * list, and builds the authorized requests for course pages, single courses and lessons. The
 * presenter sets the team id first, then for each fetched page calls setIsLastPage, addCourses
 * with the filtered list, and increasePage in that order, and calls clearData to start over from
 * page 0. Error display and navigation are passed straight to the fragment, and the navigation
 * methods choose between the lesson, course, player and web views.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRequest
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRoute
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CoursesModel
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CoursesRequest
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.TeamCoursesFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger.TeamCoursesScope
import io.reactivex.Observable
import retrofit2.Response

class TeamCoursesModel(private val mContext: TeamCoursesFragment,
                                                  private val apiServiceHolder: APIServiceHolder,
                                                  rxSharedPreferences: RxSharedPreferences?) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * Zero-based page index, multiplied by CARD_LIMIT to get the request offset; only increasePage
     * raises it and only clearData resets it.
     */
    private var mPageNum: Int = 0
    /**
     * Public flag the view reads through setIsLoaded; the presenter sets it to true when a page
     * returns fewer than CARD_LIMIT items.
     */
    var mIsLast: Boolean = false
    /**
     * Stays -1 until setTeamID runs, and getApiCourses sends whatever value is here.
     */
    private var mTeamID: Int = -1
    /**
     * Cards from every page loaded so far, with hidden ones already removed; clearData swaps in a
     * new list, so a list already handed to the view keeps its old items.
     */
    var cards: ArrayList<CoursesModel> = java.util.ArrayList()

    override fun showErrorDialog(throwable: Throwable) = mContext.showErrorDialog(throwable)
    override fun showErrorDialog(throwable: Throwable, action: Int) = mContext.showErrorDialog(throwable, action)
    override fun showErrorMessage(errorMessage: String) = mContext.showErrorMessage(errorMessage)


    /**
     * Offset is CARD_LIMIT times the page index, so with a limit of 20, page 2 asks for items 40
     * to 59, sorted by the literal key "Order".
     */
    fun getApiCourses(): Observable<Response<ArrayList<CoursesModel>>> {
        val api = apiServiceHolder.apiEastus()
        val courseRequest = CoursesRequest()
        courseRequest.teamIds = arrayListOf(mTeamID)
        courseRequest.courseItemTypes = arrayListOf(TeamCoursesScope.VIEW_COURSE)

        val auth = "Bearer " + tokenAccountInstance
        // The !! throws if the holder has no API instance.
        return api!!.getCourses(
            auth, courseRequest,
            TeamCoursesScope.CARD_LIMIT * mPageNum,
            TeamCoursesScope.CARD_LIMIT,
            "Order"
        )
    }


    /**
     * Differs from getLesson only in the item type requested; both use the same getCourse endpoint
     * and return CoursesModel lists.
     */
    fun getCourse(courseID: Int): Observable<Response<ArrayList<CoursesModel>>> {
        val api = apiServiceHolder.apiEastus()
        val courseRequest = CourseRequest()
        courseRequest.courseItemTypes = arrayListOf(TeamCoursesScope.VIEW_COURSE)
        courseRequest.ids = arrayListOf(courseID)

        val auth = "Bearer " + tokenAccountInstance
        return api!!.getCourse(
            auth,
            courseRequest
        )

    }

    fun getLesson(courseID: Int): Observable<Response<ArrayList<CoursesModel>>> {
        val api = apiServiceHolder.apiEastus()
        val courseRequest = CourseRequest()
        courseRequest.courseItemTypes = arrayListOf(TeamCoursesScope.VIEW_LESSON)
        courseRequest.ids = arrayListOf(courseID)

        val auth = "Bearer " + tokenAccountInstance
        return api!!.getCourse(
            auth,
            courseRequest
        )

    }

    /**
     * Uses the getLesson endpoint and also asks for lessons hidden from team members, returning
     * LessonModel rather than CoursesModel.
     */
    fun getHiddenLesson(courseID: Int): Observable<Response<ArrayList<LessonModel>>> {
        val api = apiServiceHolder.apiEastus()
        val courseRequest = CourseRequest()
        courseRequest.courseItemTypes = arrayListOf(TeamCoursesScope.VIEW_LESSON)
        courseRequest.ids = arrayListOf(courseID)
        courseRequest.includeLessonsHiddenFromTeamMembers = true

        val auth = "Bearer " + tokenAccountInstance
        return api!!.getLesson(
            auth,
            courseRequest
        )

    }

    fun showTeamCourse(card: CoursesModel?, deepLinkCourseRoute: ArrayList<CourseRoute>) {
        // A null card, or one with no child item type, is treated as a lesson and goes to the
        // lesson view.
        if (card?.childCourseItemsType == null){
            mContext.showLessonModel(card, deepLinkCourseRoute)
        } else {
            mContext.showCoursesModel(card, deepLinkCourseRoute)
        }
    }

    fun showCoursePlayer(card: LessonModel?, nextCourse: LessonModel?){
        mContext.showCoursePlayer(card, nextCourse)
    }

    /**
     * Overload with no route, used when a landing card is clicked.
     */
    fun showTeamCourse(card: CoursesModel?) {
        mContext.showCoursesModel(card)
    }

    fun showWebView(url: String?){
        mContext.showWebView(url)
    }

    fun increasePage() {
        mPageNum++
    }

    fun addCourses(courses: ArrayList<CoursesModel>) {
        cards.addAll(courses)
    }

    fun setIsLastPage(isLast: Boolean) {
        mIsLast = isLast
    }

    fun setTeamID(teamID: Int) {
        mTeamID = teamID
    }

    /**
     * Used before a swipe refresh so the next getApiCourses asks for offset 0 again.
     */
    fun clearData() {
        mPageNum = 0
        mIsLast = false
        cards = java.util.ArrayList()
    }


    private var mCourseRoute: ArrayList<CourseRoute> = java.util.ArrayList()

    /**
     * Backed by mCourseRoute; the presenter writes it back after each deep-link step and empties
     * it once a hidden lesson is opened.
     */
    var deepLinkCourseRoute: ArrayList<CourseRoute>
        get() = mCourseRoute
        set(courseRoute) {
            mCourseRoute = courseRoute
        }

    fun isDeepLinkCourseRouteExist(): Boolean{
        // Any non-empty route counts as a pending deep link.
        return mCourseRoute.size > 0
    }

    fun deleteHidedCourses(body: ArrayList<CoursesModel>): ArrayList<CoursesModel> {
        // Builds a new list and keeps the input in its original order, so the raw page size stays
        // available for the last-page check.
        val courses : ArrayList<CoursesModel> = java.util.ArrayList()
        for (item in body){
            if (!item.hideFromTeamMemberView){
                courses.add(item)
            }
        }
        return courses
    }

    // The last "LessonID" route wins; a missing id yields -1
    fun getLessonID(deepLinkCourseRoute: java.util.ArrayList<CourseRoute>): Int {
        var lessonID = -1
        for (item in deepLinkCourseRoute){
            if (item.routeIdentity == "LessonID"){
                lessonID = item.routeID ?: -1
            }
        }
        return lessonID
    }

    companion object {
        private const val NEXT_PAGE = 1
    }
}
