/*
 * Holds the state and remote calls behind one team's manager screen: the team container, the list
 * of members loaded so far, and Observables that page members, join, leave and open a chat. The
 * request methods read the team id from teamDetails with !!, so teamDetails must be set before any
 * of them runs. Paging uses the size of the loaded list as the skip offset, so each page must be
 * passed to setMembers before the next page is requested. Error display and closing the screen are
 * handed on to the fragment the model was built with.
 */
package com.prilenix.leads.d_orgs.TeamManager.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatBaseModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatCreateRetrofitModel
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContainer
import com.prilenix.leads._base_leadsy.retrofit.model.organization.team_members.NewTeamMember
import com.prilenix.leads._base_leadsy.retrofit.model.organization.team_members.NewTeamMemberRequest
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_orgs.TeamManager.TeamManagerFragment
import com.prilenix.leads.d_orgs.joinTeam.dagger.JoinTeamScope
import io.reactivex.Observable
import javax.inject.Inject
import kom.raw.base_app.utilits.rx.RxSchedulers
import retrofit2.Response

/**
 * The fragment's activity is cast to RxAppCompatActivity when the model is built, so the fragment
 * must already be attached to such an activity.
 */
class TeamManagerModel @Inject constructor(
    private val mContext: TeamManagerFragment,
    mApiHolder: APIServiceHolder,
    val rxSchedulers: RxSchedulers,
    rxSharedPreferences: RxSharedPreferences,
) : BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    /**
     * Grows by one page per setMembers call; its size is the offset for the next request.
     */
    private val mMembers = ArrayList<NewTeamMember>()

    /**
     * Serves the member, join and leave endpoints; construction throws if the holder returns null.
     */
    private val mApiEastus = mApiHolder.apiEastus()!!

    /**
     * Used only to create chats; construction throws if the holder returns null.
     */
    private val mApi = mApiHolder.apiInigo()!!


    /**
     * Filled by the presenter from saved state; while it or its team id is null, the request
     * methods throw.
     */
    var teamDetails: TeamContainer? = null


    fun getMembers(): ArrayList<NewTeamMember> {
        return mMembers
    }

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
     * With a page size of 20 and 40 members already loaded, this asks for take 20, skip 40.
     */
    fun getOrganizationMembers(): Observable<Response<ArrayList<NewTeamMember>>> {
        return mApiEastus.getOrganizationMembers(
            token = "Bearer ${getTokenAccountInstance()}",
            teamID = teamDetails!!.team?.teamId!!,
            take = AppScope.LIST_ITEMS_SIZE,
            skip = mMembers.size
        )
    }

    fun setMembers(members: ArrayList<NewTeamMember>?) {
        // Throws on null and appends without checking, so the same page passed twice is stored
        // twice.
        mMembers.addAll(members!!)
    }

    fun isLast(body: ArrayList<NewTeamMember>): Boolean {
        // A page of 7 with a page size of 20 is the last one; a full page of 20 is not, so one
        // more request follows, and it may return empty.
        return body.isEmpty() || body.size < AppScope.LIST_ITEMS_SIZE
    }

    fun isTeamMember(): Boolean {
        // With no teamDetails or no status, the nullable equals is false and this returns true;
        // the comparison ignores case.
        return !teamDetails?.memberStatus.equals(JoinTeamScope.TEAM_STATUS_NONE, true)

    }

    fun isCurrentUser(memberAccountId: Int): Boolean {
        return memberAccountId.toString() == getAccountId()
    }

    fun setMemberStatus(teamStatusMember: String?) {

        if (teamDetails != null) {
            teamDetails?.memberStatus = teamStatusMember
        }
    }

    fun joinTeam(): Observable<Response<NewTeamMember>> {

        // Private teams get a join request and public teams are joined directly; both calls send
        // the same body.
        return if (teamDetails?.team?.isIsPrivate == true) {
            mApiEastus.joinTeamRequest(
                token = "Bearer ${getTokenAccountInstance()}",
                teamID = teamDetails?.team?.teamId!!,
                memberRequest = NewTeamMemberRequest(teamDetails?.team?.teamId, getAccountId())
            )
        } else {
            mApiEastus.joinTeamMembers(
                token = "Bearer ${getTokenAccountInstance()}",
                teamID = teamDetails?.team?.teamId!!,
                memberRequest = NewTeamMemberRequest(teamDetails?.team?.teamId, getAccountId())
            )
        }
    }

    fun leaveTeam(): Observable<Response<Void>> {
        return mApiEastus.leaveTeam(
            token = "Bearer ${getTokenAccountInstance()}",
            teamID = teamDetails?.team?.teamId!!,
            memberID = getAccountId()
        )
    }


    fun getNewChat(velcroIds: ArrayList<String>?): Observable<Response<ChatBaseModel>> {
        // The token goes without the "Bearer " prefix that the other calls add.
        return mApi.getNewChat(getTokenAccountInstance(), ChatCreateRetrofitModel(velcroIds))
    }

    fun getClose() {
        // When the fragment is detached, nothing is finished, because requireActivity would throw.
        if (mContext.activity != null) {
            mContext.requireActivity().finish()
        }
    }

    fun showOpenChatScreenDialog(body: ChatBaseModel?) {
        // Throws on a null body; the presenter only calls it after checking the body.
        mContext.showOpenChatScreenDialog(body!!)

    }
}
