/*
 * Holds the search state: the accumulated domains, the last paging info and the current query.
 * getOrganizationsToJoin requests the page after the stored one. The caller appends the results
 * with addTeams and stores the paging with setPaging. isNeedLoad decides whether another page may
 * follow, and resetTeams starts a new search. Errors are forwarded to the owning fragment.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.domain.Domain
import com.prilenix.leads._base_leadsy.retrofit.model.account.domain.Domains
import com.prilenix.leads._base_leadsy.retrofit.model.account.domain.OrganizationIDs
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.FindOrganizationFragment
import io.reactivex.Observable
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.keyboard_events.util.KeyUtil
import okhttp3.ResponseBody
import retrofit2.Response

class FindOrganizationModel(
    private val mContext: FindOrganizationFragment,
    private val mApi: Api,
    val rxSchedulers: RxSchedulers,
    rxSharedPreferences: RxSharedPreferences?
) : BaseModel(
    mContext.getActivity() as RxAppCompatActivity?,
    rxSharedPreferences
) {

    var teams: ArrayList<Domain>? = null
        private set
    private var mPaging: PagingModel? = null
    var searchQuery: String? = null


    init {
        teams = ArrayList<Domain>()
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


    fun hideSearchKeyboard() {
        if (mContext.getActivity() != null) {
            KeyUtil.hideKeyboard(mContext.getActivity()!!)
        }
    }


    fun getOrganizationsToJoin(query: String?): Observable<Response<Domains>> {
        var page: Int
        // With no paging info the first page is requested, otherwise the next one: a stored page
        // number of 2 requests page 3.
        if (mPaging == null)
            page = AppScope.FIRST_PAGE
        else
            page = mPaging!!.getPageNo() + 1
        return mApi.getOrganizationsToJoin(
            getTokenAccountInstance(),
            page,
            AppScope.LIST_ITEMS_SIZE,
            query
        )
    }


    fun getJoinToOrg(domain: Domain): Observable<Response<ResponseBody>> {
        // domain.id must be non-null, or the !! throws; the id is sent in a one-element
        // OrganizationIDs body.
        return mApi.getJoinToOrg(getTokenAccountInstance(),
            getDomainBody(domain.id!!)
        )
    }


    private fun getDomainBody(teamId: Int): OrganizationIDs {
        val sendInvite = OrganizationIDs()
        sendInvite.addOrganizationID(teamId)
        return sendInvite
    }


    fun addTeams(teams: ArrayList<Domain>?) {
        if (this.teams == null)
            this.teams = ArrayList<Domain>()
        // A null argument throws through !!, and new items go after existing ones, so page order
        // is kept.
        this.teams!!.addAll(teams!!)
    }


    fun setPaging(paging: PagingModel?) {
        mPaging = paging
    }


    fun isNeedLoad(): Boolean {
        // A full last page means more may follow. If LIST_ITEMS_SIZE were 20, then 40 items gives
        // true and 35 gives false. An empty list also gives true, so the first load can run.
        return teams!!.size % AppScope.LIST_ITEMS_SIZE == 0
    }


    fun resetTeams() {
        if (teams != null) {
            teams!!.clear()
            searchQuery = null
            // The paging object is kept and only reset, so the next requested page depends on what
            // resetPaging leaves in it.
            if (mPaging != null)
                mPaging!!.resetPaging()
        }
    }

}
