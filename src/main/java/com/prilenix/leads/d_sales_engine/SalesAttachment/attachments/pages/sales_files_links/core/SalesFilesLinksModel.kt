/*
 * Holds the state of the files/links page and builds its API requests. The state covers the tab
 * id, the team list, the selected team and the loaded content items. Each request is a Retrofit
 * observable on EastusApi with a bearer token taken from BaseModel helpers, and callers subscribe
 * to these and store the results through setSalesContent, addOwnTeam and addJoinedTeams. Errors,
 * navigation and delete dialogs are forwarded to the owning fragment. Picking an item returns its
 * value, id, name and a link flag to the host activity as a result and finishes it.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core

import android.app.Activity
import android.content.Intent
import android.graphics.Color

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContent
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.SalesFilesLinksFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope

import io.reactivex.Observable

import retrofit2.Response

import timber.log.Timber

/**
 * The fragment is the target for errors and navigation, and its activity, cast at construction, is
 * what BaseModel receives.
 */
class SalesFilesLinksModel(
    private val mContext: SalesFilesLinksFragment,
    apiHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * Both services are force-unwrapped, so construction fails if the holder returns null for
     * either.
     */
    private var mApi: Api = apiHolder.apiInigo()!!
    private var mApiEastus: EastusApi = apiHolder.apiEastus()!!

    /**
     * addOwnTeam and addJoinedTeams append to this list and nothing in this class clears it, so
     * each load adds on top of earlier ones.
     */
    private var mTeams: ArrayList<Team> = ArrayList()
    private var mSelectedTeam: Team? = null

    var mSalesMyImages: ArrayList<SalesContentItem> = ArrayList()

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
     * tabID stays -1 until set; with -1, getContentType yields an empty filter and
     * showDeleteDialogByTabID does nothing.
     */
    var isSpinnerNeedInit: Boolean = true
    var tabID: Int = -1

    fun setResult(item: SalesContentItem) {
        val intent = Intent()
        intent.putExtra(
            SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_URL,
            item.value
        )
        intent.putExtra(
            SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_CONTENT_ID,
            item.id
        )
        intent.putExtra(
            SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_CONTENT_NAME,
            item.params?.name
        )

        // The content-type extra is true only for tab 1 (links); the file tab or an unset tab
        // gives false.
        if (tabID == 1)
            intent.putExtra(
                SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_CONTENT_TYPE, true
            )
        else
            intent.putExtra(
                SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_CONTENT_TYPE, false
            )

        // The result has to be set before finishActivity so the calling activity receives it;
        // activity is force-unwrapped here.
        activity!!.setResult(Activity.RESULT_OK, intent)

        Timber.d("finishActivity: @@@@@@ 3")
        finishActivity()
    }

    fun showTeamContent() {
        mContext.showAllContent(
            tabID
        )
    }

    /**
     * Requests the first 7 items for the current tab's type, oldest first by CreatedOn.
     */
    fun getContentByType(): Observable<Response<ArrayList<SalesContentItem>>>? {
        return mApiEastus.getSalesContent(
            "Bearer " + getTokenAccountInstance(),
            getAccountEmailTimestampInstance(),
            skip = 0,
            take = 7,
            orderBy = "CreatedOn",
            ascending = true,
            typeFilter = getContentType()
        )
    }

    /**
     * Tab 0 maps to "File", tab 1 to "Link", and any other id to an empty string.
     */
    private fun getContentType(): String {
        return when (tabID) {
            0 -> "File"
            1 -> "Link"
            else -> ""
        }
    }

    fun setSalesContent(salesMyImages: ArrayList<SalesContentItem>) {
        mSalesMyImages = salesMyImages
    }


    fun getTeams(): ArrayList<Team> {
        return mTeams
    }

    /**
     * Teams with a null name are skipped, so positions can drift from mTeams; for teams [A,
     * null-named, B] the list is ["A","B"], and position 1 is mTeams index 2.
     */
    fun getDropDownList(): ArrayList<String> {
        val dropDownList: ArrayList<String> = ArrayList()

        for (item in mTeams) {
            if (item.name != null) {
                dropDownList.add(item.name!!)
            }
        }
        return dropDownList
    }

    fun setSelectedTeam(team: Team) {
        mSelectedTeam = team
    }

    /**
     * Returns an empty string when no team is selected or the selected team has no id.
     */
    fun getSelectedTeamID_2(): String {
        return (mSelectedTeam?.teamId) ?: ""
    }

    fun addOwnTeam(ownTeamBody: Team) {
        mTeams.add(ownTeamBody)
    }

    fun addJoinedTeams(joinedTeamsBody: ArrayList<Team>) {
        mTeams.addAll(joinedTeamsBody)
    }

    fun getOwnTeam(): Observable<Response<Team>> {
        return mApiEastus.getOwnTeam(
            "Bearer " + getTokenAccountInstance(),
            getAccountId(),
            getOrganizationId()
        )
    }

    fun getJoinedTeams(): Observable<Response<ArrayList<Team>>> {
        return mApiEastus.getJoinedTeams(
            "Bearer " + getTokenAccountInstance(),
            getAccountId(),
            getOrganizationId()
        )
    }


    fun getDeleteContent(contentID: Int): Observable<Response<Void>> {
        return mApiEastus.deleteSalesContent(
            "Bearer " + getTokenAccountInstance(),
            contentID
        )
    }

    fun getTeamContents(teamID: String): Observable<Response<ArrayList<TeamContent>>> {
        return mApiEastus.getTeamContents(
            "Bearer " + getTokenAccountInstance(),
            teamID
        )
    }

    /**
     * Nothing in this class sets the flag to false; it only reports the current value.
     */
    fun isNeedInitTeams(): Boolean {
        return isSpinnerNeedInit
    }

    /**
     * Title and description depend on the tab, and any tab other than 0 or 1 shows nothing;
     * Color.parseColor throws IllegalArgumentException if the stored colorPrimary string cannot be
     * parsed.
     */
    fun showDeleteDialogByTabID(contentID: Int?) {
        when (tabID) {
            0 -> mContext.showDeleteDialog(
                contentID,
                SingletonContext.getString(R.string.file_deleted_title),
                SingletonContext.getString(R.string.file_deleted_description),
                Color.parseColor(colorPrimary.get())
            )
            1 -> mContext.showDeleteDialog(
                contentID,
                SingletonContext.getString(R.string.link_deleted_title),
                SingletonContext.getString(R.string.link_deleted_description),
                Color.parseColor(colorPrimary.get())
            )
        }

    }


}
