/*
 * Backs the team members screen by sending authenticated requests for a team's settings, the team
 * itself, its members and their free status, and by turning those responses into list items.
 * Error, dialog and navigation calls are passed on to the owning fragment. Calls must come in
 * order: setTeamID before getTeam or getTeamSettings, and mTeam assigned before getMembers, or a
 * null id is sent. mTeamMembers must also be set before either free-status request.
 * updateFreeMembersWithoutCollapse can then replace that list with only the entries that got a
 * status back.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads._base_leadsy.retrofit.model.teams.TeamMember
import com.prilenix.leads._base_leadsy.retrofit.model.teams.TeamMemberFreeStatus
import com.prilenix.leads._base_leadsy.retrofit.model.teams.TeamMemberFreeStatusRequest
import com.prilenix.leads._base_leadsy.retrofit.model.teams.TeamSettingsModel
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.TeamMembersFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.list.TeamMembersFieldItem
import io.reactivex.Observable
import kom.raw.keyboard_events.util.KeyUtil
import retrofit2.Response

/**
 * The parent receives the fragment's activity through a nullable cast, so it gets null when the
 * fragment has no activity attached.
 */
class TeamMembersModel constructor(
    private val mContext: TeamMembersFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences
) :
    BaseActionModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * Stays null until setTeamID runs, and getTeam and getTeamSettings send it as it is.
     */
    var mTeamID: Int? = null
    /**
     * Callers assign this; its id feeds getMembers and its ownership flag decides
     * setNeedToShowInfo.
     */
    var mTeam: NewTeamItem? = null
    var mMembersViewDisabled = false
    /**
     * A lateinit property, so reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTeamMembers: List<TeamMembersFieldItem>

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun setTeamID(teamID: Int) {
        mTeamID = teamID
    }

    fun getTeamSettings(): Observable<Response<TeamSettingsModel>> {
        // The account token is sent with a "Bearer " prefix, as in every request below.
        return apiServiceHolder.apiEastus()!!
            .getTeamSettings("Bearer " + getTokenAccountInstance(), mTeamID)
    }

    fun getMembers(): Observable<Response<ArrayList<TeamMember>>> {
        return apiServiceHolder.apiEastus()!!
            .getMembers("Bearer " + getTokenAccountInstance(), mTeam?.id, 0, 10000, false)
    }

    fun getTeam(): Observable<Response<NewTeamItem>> {
        return apiServiceHolder.apiEastus()!!
            .getNewTeam("Bearer " + getTokenAccountInstance(), mTeamID)
    }

    /**
     * Fits the collapsed layout from initMembers, where members sit inside a section's
     * prospectSectionsAdvanced. Only nested emails are collected, and items whose list is null,
     * such as the leader item, add nothing.
     */
    fun getFree(): Observable<Response<ArrayList<TeamMemberFreeStatus>>> {
        val usernames: ArrayList<String> = ArrayList()
        for (item in mTeamMembers) {
            item.prospectSectionsAdvanced?.let {
                for (field in it) {
                    usernames.add(field.email)
                }
            }
        }

        val freeStatusRequest = TeamMemberFreeStatusRequest(usernames)
        // Free-status requests go through apiUpline, while the other requests go through
        // apiEastus.
        return apiServiceHolder.apiUpline()!!.getFree("Bearer " + getTokenAccountInstance(), freeStatusRequest)
    }

    /**
     * Fits the flat layout from initMembersWithoutCollapse, so every top-level item's email is
     * sent, the leader item's included.
     */
    fun getFreeWithoutCollapse(): Observable<Response<ArrayList<TeamMemberFreeStatus>>> {
        val usernames: ArrayList<String> = ArrayList()
        for (item in mTeamMembers) {
            usernames.add(item.email)
        }

        val freeStatusRequest = TeamMemberFreeStatusRequest(usernames)
        return apiServiceHolder.apiUpline()!!.getFree("Bearer " + getTokenAccountInstance(), freeStatusRequest)
    }

    fun hideSearchKeyboard() {
        if (mContext.activity != null)
            KeyUtil.hideKeyboard(mContext.activity as Activity?)
    }


    /**
     * Keeps only items whose email matches a returned username, so unmatched items are dropped. An
     * item matched by two statuses is added twice. Example: with [leader, A, B] and statuses for A
     * and B only, the list becomes [A, B].
     */
    fun updateFreeMembersWithoutCollapse(freeStatuses: ArrayList<TeamMemberFreeStatus>) {
        val members: ArrayList<TeamMembersFieldItem> = ArrayList()
        // A list with a single item is left unchanged, and the isInitialized check avoids the
        // lateinit exception.
        if (::mTeamMembers.isInitialized && mTeamMembers.size > 1) {
            for (item in mTeamMembers) {
                for (freeStatus in freeStatuses) {
                    if (item.email == freeStatus.username) {
                        // Items are changed in place, and a null isFree counts as not free.
                        item.isFree = freeStatus.isFree ?: false
                        members.add(item)
                    }
                }
            }
        }
        // If nothing matched, the old list is kept rather than emptied. members.size > 0 is tested
        // first, so mTeamMembers is only read here once it is initialized.
        if (members.size > 0 && mTeamMembers.size > 1) {
            mTeamMembers = members
        }
    }

    /**
     * Returns exactly two items: the type 0 leader item and one type 1 section that holds every
     * member as a nested type 2 item.
     */
    fun initMembers(
        newTeam: NewTeamItem,
        members: ArrayList<TeamMember>
    ): List<TeamMembersFieldItem> {
        val teamMembersList: ArrayList<TeamMembersFieldItem> = ArrayList()
        // Item type 0: team leader section
        val leaderSection = TeamMembersFieldItem(
            0,
            newTeam,
            newTeam.name ?: "",
            getLeaderName(newTeam.id, members),
            getLeaderID(newTeam.id, members),
            false,
            false,
            false,
            null,
            null,
            false
        )

        teamMembersList.add(leaderSection)
        teamMembersList.add(getMembersSection(newTeam, members))

        return teamMembersList
    }

    //Same as initMembers, but lists the members directly instead of inside a collapsible section
    fun initMembersWithoutCollapse(
        newTeam: NewTeamItem,
        members: ArrayList<TeamMember>
    ): List<TeamMembersFieldItem> {
        val teamMembersList: ArrayList<TeamMembersFieldItem> = ArrayList()
        // Item type 0: team leader section
        val leaderSection = TeamMembersFieldItem(
            0,
            newTeam,
            newTeam.name ?: "",
            getLeaderName(newTeam.id, members),
            getLeaderID(newTeam.id, members),
            false,
            false,
            false,
            null,
            null,
            false
        )

        teamMembersList.add(leaderSection)

        // This local hides the members parameter, so from here on the name refers to the section
        // item.
        val members = getMembersSection(newTeam, members)

        if (members.prospectSectionsAdvanced != null) {
            // Lifts the nested member items to the top level after the leader item, so the result
            // is [leader, member1, member2, ...].
            teamMembersList.addAll(members.prospectSectionsAdvanced!!)
        }
        return teamMembersList
    }

    /**
     * Scans every member, so the last one whose teamId equals the team id wins. Returns "" when
     * none matches or the list is empty.
     */
    private fun getLeaderName(teamId: Int?, teamMembers: ArrayList<TeamMember>): String {
        var teamLeader = ""
        for (teamMember in teamMembers) {
            if (teamMember.teamId == teamId) {
                teamLeader = teamMember.firstName + " " + teamMember.lastName
            }
        }
        return teamLeader
    }

    /**
     * Uses the same last-match rule as getLeaderName, so both pick the same member, and a missing
     * externalPrincipalId becomes "".
     */
    private fun getLeaderID(teamId: Int?, teamMembers: ArrayList<TeamMember>): String {
        var teamLeaderID = ""
        for (teamMember in teamMembers) {
            if (teamMember.teamId == teamId) {
                teamLeaderID = teamMember.externalPrincipalId ?: ""
            }
        }
        return teamLeaderID
    }

    /**
     * Builds one type 2 item per member, with imageUrl in the slot where the leader item holds its
     * leader name. The count is stored as a string, so three members give "3" and an empty list
     * gives "0".
     */
    private fun getMembersSection(
        newTeam: NewTeamItem,
        teamMembers: List<TeamMember>
    ): TeamMembersFieldItem {
        val membersSectionList: ArrayList<TeamMembersFieldItem> = ArrayList()

        // Item type 2: single team member, type 1: section holding all members
        for (teamMember in teamMembers) {
            membersSectionList.add(
                TeamMembersFieldItem(
                    2,
                    null,
                    teamMember.firstName + " " + teamMember.lastName,
                    teamMember.imageUrl ?: "",
                    teamMember.externalPrincipalId ?: "",
                    false,
                    false,
                    false,
                    null,
                    null,
                    false
                )
            )
        }

        return TeamMembersFieldItem(
            1,
            null,
            SingletonContext.getString(R.string.all_team_members),
            teamMembers.size.toString() + "",
            "",
            false,
            false,
            true,
            membersSectionList,
            null,
            false
        )
    }

    fun showNoResultsDialog() {
        // colorPrimary is a stored color string, and Color.parseColor throws
        // IllegalArgumentException if it is not a valid color.
        mContext.showNoResultsDialog(Color.parseColor(colorPrimary.get()))
    }

    fun gotoLeadInfo(item: EventsItem) {
        mContext.gotoLeadInfo(item)
    }

    fun getContext(): Context? {
        return mContext.context
    }

    //Sets mMembersViewDisabled; never disabled for a team owned by the current service account.
    fun setNeedToShowInfo(mMembersViewDisabled: Boolean) {
        // When mTeam is null the check is false, so the argument is used as given.
        if (mTeam?.isOwnedByCurrentServiceAccount == true) {
            this.mMembersViewDisabled = false
        } else {
            this.mMembersViewDisabled = mMembersViewDisabled
        }
    }

    // Returns the value of mMembersViewDisabled
    fun isShowInfoDisabled(): Boolean {
        return mMembersViewDisabled
    }
}
