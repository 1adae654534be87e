/*
 * Holds the state behind a teams list screen and forwards UI requests to the fragment that owns
 * it. Owned and joined teams are fetched in pages through the API returned by apiEastus(), using
 * offset counters and more-to-load flags that callers advance and that clearTeams resets. Pages
 * the caller passes in are collected into one list, which getTeamById searches. Team ids and event
 * flags from notifications or deep links, and a deep-link course route, are kept until the
 * fragment reads them.
 */
package com.prilenix.leads.c_main.view.x_teams.core

import android.content.Context
import android.provider.Settings

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRoute
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.f_refer.AffiliateActivity
import com.prilenix.leads.c_main.view.x_teams.TeamsFragment
import com.prilenix.leads.c_main.view.x_teams.dagger.TeamsScope

import io.reactivex.Observable

import retrofit2.Response

/**
 * The fragment's activity is cast with a nullable cast, so BaseModel gets null when the fragment
 * is not attached.
 */
class TeamsModel(private val mContext: TeamsFragment, apiHolder: APIServiceHolder,
                 rxSharedPreferences: RxSharedPreferences?) :
        BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    private var mApi: Api? = apiHolder.apiInigo()
    private var mApiEastus: EastusApi? = apiHolder.apiEastus()

    /**
     * Stays null until the first createSortedOrgs call; getTeams hides this by returning a new
     * empty list.
     */
    private var mTeams: ArrayList<NewTeamItem>? = null

    private var mCourseRoute: ArrayList<CourseRoute> = arrayListOf()

    /**
     * Sent as the offset in newTeams; this class only resets it to 0, so callers must advance it
     * after each page.
     */
    var mCountTeamsStartedLoad: Int = 0
    var mIsNeedLoadMore: Boolean = true

    var mCountJoinedTeamsStartedLoad: Int = 0
    var mIsNeedJoinedLoadMore: Boolean = true

    var mIsOwnedLoadFinished: Boolean = false

    /**
     * -1 means no team; the setters turn a null argument into -1.
     */
    var mNotificationTeamId: Int = -1
    var mEventTeamId: Int = -1

    var mIsNotificationEvent : Boolean = false
    var mIsExpertEvent : Boolean = false

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage : String) {
        mContext.showErrorMessage(errorMessage)
    }


    fun getContext() : Context?
    {
        return mContext.getContext()
    }

    //clear teams data
    fun clearTeams()
    {
        // Before any page has been added, this early return also skips resetting the counters and
        // flags.
        if(mTeams == null)
            return
        mIsNeedLoadMore = true
        mCountTeamsStartedLoad = 0
        mIsNeedJoinedLoadMore = true
        mCountJoinedTeamsStartedLoad = 0
        mIsOwnedLoadFinished = false

        mTeams!!.clear()
    }

    /**
     * Appends the items in the given order without sorting or removing duplicates, so calling it
     * once per page builds the whole list.
     */
    fun createSortedOrgs(organizations : List<NewTeamItem>)
    {
        if(mTeams == null)
            mTeams = arrayListOf()

        mTeams!!.addAll(organizations)
    }

    fun setIsTeamsAllLoaded(isNeedLoadMore : Boolean)
    {
        mIsNeedLoadMore = isNeedLoadMore
    }

    fun getTeams() : ArrayList<NewTeamItem>
    {
        // Returns the stored list itself, so changes a caller makes to it change the model's list.
        return if(mTeams == null) arrayListOf() else mTeams!!
    }

    fun newTeams() : Observable<Response<ArrayList<NewTeamItem>>>
    {
        // After clearTeams the offset is 0, so the first request asks for the first
        // TEAMS_PAGE_SIZE teams.
        return mApiEastus!!.getNewTeams("Bearer ${getTokenAccountInstance()}",
                mCountTeamsStartedLoad,
                TeamsScope.TEAMS_PAGE_SIZE,
                true)
    }

    fun setIsJoinedTeamsAllLoaded(isNeedLoadMore : Boolean)
    {
        mIsNeedJoinedLoadMore = isNeedLoadMore
    }

    fun newJoinedTeams() : Observable<Response<ArrayList<NewTeamItem>>>
    {
        // Uses its own offset, so paging joined teams does not move the owned-teams offset;
        // "JoinedOn" is passed as the fourth argument.
        return mApiEastus!!.getNewJoinedTeams("Bearer ${getTokenAccountInstance()}",
                mCountJoinedTeamsStartedLoad,
                TeamsScope.TEAMS_PAGE_SIZE,
                "JoinedOn",
                true)
    }

    fun getTeam(teamID : Int) : Observable<Response<NewTeamItem>>
    {
        return mApiEastus!!.getNewTeam("Bearer ${getTokenAccountInstance()}", teamID)
    }

    fun starAffiliate()
    {
        mContext.startActivity(AffiliateActivity.newInstance(mContext.requireContext()))
    }

    fun showWebView(url : String?)
    {
        mContext.showWebView(url)
    }

    fun showTeamPreview(team : NewTeamItem?, needToShowAnnouncementChat : Boolean, needToShowExpert : Boolean)
    {
        mContext.showTeamContent(team, needToShowAnnouncementChat, needToShowExpert)
    }

    fun showTeamRoute(team : NewTeamItem?,  route : ArrayList<CourseRoute>)
    {
        mContext.showTeamRoute(team, route)
    }

    fun isOwnedTeamsLoadFinished() =
            mIsOwnedLoadFinished

    fun setOwnedTeamsLoadFinished(isFinished : Boolean)
    {
        mIsOwnedLoadFinished = isFinished
    }

    fun showEmptyTeams()
    {
        mContext.showEmptyTeams()
    }

    /**
     * selectedTeamID is not declared in this class; this getter and the setter below only read and
     * write it.
     */
    val selectedTeamIdValue : Int
        get() = selectedTeamID

    fun setSelectedTeamIDValue(teamID : Int)
    {
        selectedTeamID = teamID
    }

    fun showInputMethod()
    {
        mContext.showInputMethod()
    }

    fun saveInputMethodId() {

        // Without a context there is no content resolver, so the stored inputModeId keeps its
        // previous value.
        if(getContext() != null)
        {
            val defInputModeID: String = Settings.Secure.getString(getContext()?.getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD)
            inputModeId = defInputModeID
        }
    }

    fun setNotificationTeamId(notificationTeamId : Int?)
    {
        mNotificationTeamId = notificationTeamId ?: -1
    }

    fun getNotificationTeamId() =
            mNotificationTeamId

    fun setEventTeamId(notificationTeamId : Int?)
    {
        mEventTeamId = notificationTeamId ?: -1
    }

    fun getEventTeamId() =
            mEventTeamId

    /**
     * Despite the parameter name, this sets the notification flag; null counts as false.
     */
    fun setIsNotificationEvent(isExpertEvent : Boolean?)
    {
        mIsNotificationEvent = isExpertEvent ?: false
    }

    fun isNotificationEvent() =
            mIsNotificationEvent

    fun setIsExpertEvent(isExpertEvent : Boolean?)
    {
        mIsExpertEvent = isExpertEvent ?: false
    }

    fun isExpertEvent() =
            mIsExpertEvent

    /**
     * Scans the whole list without stopping early, so if two teams share an id the later one is
     * returned. For example, with items whose ids are 5, null and 5, a lookup of 5 returns the
     * third item, and the null-id item is never matched. Returns null when nothing matches or no
     * pages are loaded.
     */
    fun getTeamById(notificationTeamId: Int): NewTeamItem? {
        var neededTeam : NewTeamItem? = null

        getTeams().forEach {
            val currentId = it.id
            if(currentId != null && notificationTeamId == currentId)
            {
                neededTeam = it
            }
        }

        return neededTeam
    }

    fun setDeepLinkCourseRoute(courseRoute : ArrayList<CourseRoute>)
    {
        // Keeps the list passed in rather than a copy; an empty list makes
        // isDeepLinkCourseRouteExist return false.
        mCourseRoute = courseRoute
    }

    fun getDeepLinkCourseRoute() =
            mCourseRoute

    fun isDeepLinkCourseRouteExist() =
            mCourseRoute.isNotEmpty()
}
