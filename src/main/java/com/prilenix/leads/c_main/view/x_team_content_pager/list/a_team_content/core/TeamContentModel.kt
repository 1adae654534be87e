/*
 * Holds the state and data requests for the team content screen and hands navigation and error
 * display back to the fragment. The presenter first sets the flags from saved state. It then calls
 * the three request methods, which send the account token, account id and organization id supplied
 * by BaseModel. It stores the results through createSortedOrg, createSortedOrgs and
 * createSharedContent, and the view reads them back through getTeamOwnerOrJoined and
 * getSharedContentList, which never return null.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SharedContentModel
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.TeamContentFragment

import io.reactivex.Observable

import retrofit2.Response

/**
 * The fragment's activity is passed to BaseModel through a nullable cast, so a detached fragment
 * yields null rather than a cast failure.
 */
class TeamContentModel(private val mContext: TeamContentFragment, apiHolder: APIServiceHolder, rxSharedPreferences: RxSharedPreferences?) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences){

    private var mApi: Api? = null
    private var mApiEastus: EastusApi? = null
    /**
     * Stays null until the first create call and is then reused, so readers must go through
     * getTeamOwnerOrJoined.
     */
    private var mTeams: ArrayList<Team>? = null
    private var mSharedContent: ArrayList<SharedContentModel>? = null
    /**
     * Set by the presenter only when the owner team loads; the shared content row opens this same
     * team.
     */
    public var organization: Team? = null
    /**
     * Chooses which request path the presenter takes: own team plus shared content, or joined
     * teams.
     */
    public var isOwnerTeams = false
    public var isNeedToOpenSharedContent = false
    public var isFromChat = false

    init {
        // Both clients are taken once at construction, and all three requests below go through the
        // Eastus client.
        this.mApi = apiHolder.apiInigo()
        this.mApiEastus = apiHolder.apiEastus()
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


    val context: Context?
        get() = mContext.context

    public fun createSortedOrg(organizations: Team){
        // The existing list is cleared rather than replaced, so a refresh replaces the previous
        // team instead of appending to it.
        if(mTeams != null) mTeams!!.clear() else mTeams = ArrayList()
        mTeams!!.add(organizations)
    }

    public fun createSortedOrgs(organizations: List<Team>){
        // On first use the list is sized to the incoming count; later calls reuse the cleared
        // list.
        if(mTeams != null) mTeams!!.clear() else mTeams = ArrayList(organizations.size)
        mTeams!!.addAll(organizations)
    }

    public fun getSharedContent(): Observable<Response<ArrayList<SharedContentModel>>>{
        // The token goes in as a bearer header value built by plain concatenation, e.g. "Bearer "
        // followed by the token.
        return mApiEastus!!.getSharedContent("Bearer " + getTokenAccountInstance(), getAccountId(), getOrganizationId())
    }

    public fun getOwnerTeam(): Observable<Response<Team>>{
        return mApiEastus!!.getOwnTeam("Bearer " + getTokenAccountInstance(), getAccountId(), getOrganizationId())
    }


    public fun getJoinedTeams(): Observable<Response<ArrayList<Team>>>{
        return mApiEastus!!.getJoinedTeams("Bearer " + getTokenAccountInstance(), getAccountId(), getOrganizationId())
    }


    /**
     * Before any load this returns a new empty list that is not stored, so adding to it changes
     * nothing.
     */
    public fun getTeamOwnerOrJoined() = mTeams ?: ArrayList()

    public fun showChatHistory(contentURL: String?){
        // Only acts while the fragment is attached; it returns the link to the caller under
        // CONTENT_SHARE_LINK with RESULT_OK and then leaves the screen.
        if(mContext.activity != null) {
            val intent = Intent()
            intent.putExtra(AppScope.CONTENT_SHARE_LINK, contentURL)
            mContext.requireActivity().setResult(Activity.RESULT_OK, intent)
            onBackPressedActivity()
        }
    }

    public fun startJoinTeamFragment(){
        mContext.startJoinTeamFragment()
    }

    public fun showWebView(url: String){
        mContext.showWebView(url)
    }

    public fun createSharedContent(sharedContent: ArrayList<SharedContentModel>?){
        // Keeps the given reference as is; null is allowed, and reads then fall back to an empty
        // list.
        mSharedContent = sharedContent
    }

    public fun getSharedContentHEADER(): ArrayList<SharedContentModel>{
        // Builds a one-row list for the shared content header from the localized title and the
        // account avatar, not from the loaded items.
        return ArrayList<SharedContentModel>().also {
            it.add(SharedContentModel(SingletonContext.getString(R.string.shared_with_me), getAccountAvatar()))
        }
    }

    public fun getSharedContentList() = mSharedContent ?: ArrayList()

    public fun showTeamPreview(organization: Team){
        mContext.showTeamContent(organization, isFromChat)
    }


}
