/*
 * Holds the team preview screen's state and builds its network calls, passing errors back to the
 * owning fragment. Callers set the team id, flags and deep-link route, then subscribe to team,
 * getCourses, getContentSections or getNowAIProfile, each of which sends a bearer value built from
 * tokenAccountInstance. The loaded team is stored with setTeam, and after that the header, id,
 * avatar, AI-chat check and showInfoTeam all read from it. The course and content existence flags
 * are public vars set from outside and only read by their getters.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.core

import android.content.Context

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRoute
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CoursesModel
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CoursesRequest
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSectionsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.TeamPreviewPagerFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger.TeamCoursesScope

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

/**
 * The fragment must already be attached to an RxAppCompatActivity when this is constructed,
 * because the cast fails on a null activity or on another activity type.
 */
class TeamPreviewPagerModel(context: TeamPreviewPagerFragment,
                            private val apiServiceHolder: APIServiceHolder,
                            rxSharedPreferences: RxSharedPreferences) : BaseModel(context.activity as RxAppCompatActivity, rxSharedPreferences) {

    private val mContext: TeamPreviewPagerFragment = context
    var mIsContentExist = false
    var mIsCoursesExist = false

    /**
     * All three error hooks forward unchanged to the fragment, which decides how to display them.
     */
    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    /**
     * Uses mTeamID as last set, which is -1 before setTeamID is called; the !! throws
     * NullPointerException if the holder returns no API instance.
     */
    val team: Observable<Response<NewTeamItem>>
        get() {
            val eastusApi = apiServiceHolder.apiEastus()
            return eastusApi!!.getNewTeam("Bearer " + tokenAccountInstance, mTeamID)
        }

    /**
     * Filters to this single team and the TeamCoursesScope.VIEW_COURSE item type, then passes 0,
     * 1000 and the "Order" key as the remaining arguments.
     */
    fun getCourses(): Observable<Response<ArrayList<CoursesModel>>> {
        val eastusApi = apiServiceHolder.apiEastus()

        val request = CoursesRequest()
        val teamIDs = ArrayList<Int>()
        teamIDs.add(mTeamID)
        val courseItemTypes = ArrayList<String>()
        courseItemTypes.add(TeamCoursesScope.VIEW_COURSE)
        request.teamIds = teamIDs
        request.courseItemTypes = courseItemTypes

        return eastusApi!!.getCourses("Bearer " + tokenAccountInstance,
                request, 0, 1000, "Order")
    }

    /**
     * Unlike getCourses, only the team filter is set and no item type is added; the numeric
     * arguments are 0 and 1, with the BoardOrderInTeam key.
     */
    fun getContentSections(): Observable<Response<ArrayList<NewTeamContentSection>>> {
        val eastusApi = apiServiceHolder.apiEastus()

        val request = NewTeamContentSectionsRequest()
        val teamIDs = ArrayList<Int>()
        teamIDs.add(mTeamID)
        request.teamIds = teamIDs
        return eastusApi!!.getContentSections("Bearer " + tokenAccountInstance, request,
                0, 1, "BoardOrderInTeam")
    }

    /**
     * Goes to the upline API rather than eastus and identifies the account with
     * accountEmailTimestampInstance instead of a team id.
     */
    fun getNowAIProfile(): Observable<Response<NowAIBusinessProfile>> {
        val uplineApi = apiServiceHolder.apiUpline()
        return uplineApi!!.getNowAIProfile("Bearer " + tokenAccountInstance, accountEmailTimestampInstance)
    }

    /**
     * Does nothing when the fragment is detached, since there is then no activity to pass to
     * KeyUtil.
     */
    fun hideSearchKeyboard() {
        if (mContext.activity != null) {
            KeyUtil.hideKeyboard(mContext.activity)
        }
    }

    val context: Context?
        get() = mContext.context

    /**
     * Read by team, getCourses and getContentSections above; it stays -1 until setTeamID is
     * called.
     */
    private var mTeamID = -1

    /**
     * A null name gives an empty header, and a null id in getTeamID gives -1.
     */
    fun getHeaderValue() : String {
        return mTeam.name ?: ""
    }

    fun getTeamID() : Int {
        return mTeam.id ?: -1
    }

    /**
     * True only with a non-empty aiAssistantId plus either ownership by the current account or
     * enableChatAssistant, and nulls count as false. For example, owned null, enableChatAssistant
     * true and aiAssistantId "x" makes the first clause false and the second true, so the result
     * is true.
     */
    fun isAiChatExist() : Boolean {
        return (((mTeam.isOwnedByCurrentServiceAccount?:false) && !RawTextUtils.isEmpty(mTeam.settings?.aiAssistantId)) ||
                ((mTeam.settings?.enableChatAssistant?:false && !RawTextUtils.isEmpty(mTeam.settings?.aiAssistantId))))
    }

    fun isCoursesExist() : Boolean {
        return mIsCoursesExist
    }

    fun isContentExist() : Boolean {
        return mIsContentExist
    }

    fun setTeamID(teamId: Int) {
        mTeamID = teamId
    }

    private var mCoursesDisabled = false

    fun setTeamCoursesDisabled(coursesDisabled: Boolean) {
        mCoursesDisabled = coursesDisabled
    }

    fun isCoursesDisabled(): Boolean {
        return mCoursesDisabled
    }

    private var mNeedToShowLeaderChat = false

    fun setNeedToShowAnnouncementLeaderChat(needToShowLeaderChat: Boolean) {
        mNeedToShowLeaderChat = needToShowLeaderChat
    }

    fun isNeedToShowAnnouncementLeaderChat(): Boolean {
        return mNeedToShowLeaderChat
    }

    private var mNeedToShowExpertChat = false

    fun setNeedToShowExpertChat(needToShowExpertChat: Boolean) {
        mNeedToShowExpertChat = needToShowExpertChat
    }

    fun isNeedToShowExpertChat(): Boolean {
        return mNeedToShowExpertChat
    }

    /**
     * Lateinit, so every reader of mTeam throws UninitializedPropertyAccessException until setTeam
     * has run.
     */
    private lateinit var mTeam : NewTeamItem

    fun setTeam(team: NewTeamItem) {
        mTeam = team
    }

    fun showInfoTeam() {
        mContext.showInfoTeam(mTeam.id)
    }

    fun getTeamAvatar() : String? {
        return mTeam.settings?.imageUrl
    }

    /**
     * Starts empty, so isDeepLinkCourseRouteExist is false until a non-empty list is set; the
     * setter stores the caller's list itself.
     */
    private var mCourseRoute : ArrayList<CourseRoute> = ArrayList()

    fun setDeepLinkCourseRoute(courseRoute: ArrayList<CourseRoute>) {
        mCourseRoute = courseRoute
    }

    fun getDeepLinkCourseRoute() : ArrayList<CourseRoute> {
        return mCourseRoute
    }

    fun isDeepLinkCourseRouteExist() : Boolean {
        return mCourseRoute.size > 0
    }

    /**
     * True when at least one course has hideFromTeamMemberView false. For example, two courses
     * that are both hidden give an empty bodyList and false, while an empty body also gives false.
     */
    fun isCoursesExists(body : ArrayList<CoursesModel>) : Boolean {
        val bodyList : ArrayList<CoursesModel> = ArrayList()
        for (item in body)
            if (!item.hideFromTeamMemberView)
                bodyList.add(item)
        return bodyList.size > 0
    }

}
