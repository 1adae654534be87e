/*
 * Holds the join-team list state and wraps what the presenter needs: paged team requests, hiding
 * the keyboard, opening a team preview and reporting errors to the fragment. Teams from every page
 * build up in teams. Its size is both the offset of the next request and the test for whether
 * another page can exist. resetTeams clears the list together with the query, so a new search
 * starts at offset zero.
 */
package com.prilenix.leads.d_orgs.joinTeam.core

import android.app.Activity

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContainer
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_orgs.OrgsActivity
import com.prilenix.leads.d_orgs.joinTeam.JoinTeamFragment

import io.reactivex.Observable

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

class JoinTeamModel(

        private val mContext: JoinTeamFragment,
        mApiHolder: APIServiceHolder,
        val rxSchedulers: RxSchedulers,
        rxSharedPreferences: RxSharedPreferences)
    : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    var searchQuery: String? = null
    val teams = ArrayList<TeamContainer>()

    /**
     * The holder must already provide an API instance. A null one throws here, while the model is
     * being constructed.
     */
    private val mApiEastus: EastusApi = mApiHolder.apiEastus()!!

    /**
     * The three error methods forward to the fragment, which owns the dialog and the snackbar.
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

    fun hideSearchKeyboard() {
        if (mContext.activity != null) {
            KeyUtil.hideKeyboard(mContext.activity as Activity)
        }
    }

    /**
     * The offset is teams.size, so pages line up only if each response goes through addTeams
     * before the next request. A null query is sent as an empty string.
     */
    fun getTeamsToJoin(query: String?): Observable<Response<ArrayList<TeamContainer>>> {
        return mApiEastus.getTeamsToJoin("Bearer " + tokenAccountInstance,
                accountId, organizationId, AppScope.LIST_ITEMS_SIZE, teams.size, query ?: "")
    }

    fun addTeams(teams: ArrayList<TeamContainer>) {
        this.teams.addAll(teams)
    }

    /**
     * A full last page leaves the size a multiple of LIST_ITEMS_SIZE. With a page size of 20, a
     * list of 40 keeps loading, while 33 means the last page was short and loading stops. An empty
     * list gives 0, so the first load always happens.
     */
    fun isNeedLoad(): Boolean {
        return teams.size % AppScope.LIST_ITEMS_SIZE == 0
    }

    fun resetTeams() {
        teams.clear()
        searchQuery = null
    }

    /**
     * Does nothing once the fragment is detached. Otherwise the host activity must be an
     * OrgsActivity.
     */
    fun showTeamPreview(teamContainer: TeamContainer?) {
        if (mContext.activity != null) {
            val activity = mContext.activity as OrgsActivity?
            activity!!.showTeamInfoFragment(teamContainer)
        }
    }
}
