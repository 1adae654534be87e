/*
 * Backs the sales images page. It loads the user's newest seven image items, and the user's own
 * and joined teams, from EastusApi, sending the account's bearer token with each call. Teams
 * accumulate in one list that feeds a dropdown, and a selected team can be stored. Display and
 * error calls are forwarded to the fragment. A chosen local image goes back to the calling
 * activity as its result.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core

import android.app.Activity
import android.content.Intent

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContent
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImageContainer
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.SalesImagesFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.Response

/**
 * The activity given to BaseModel is the fragment's current activity, cast to RxAppCompatActivity,
 * so it is null while the fragment is detached.
 */
class SalesImagesModel(
    private val mContext: SalesImagesFragment,
    apiHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    private val mTeams = ArrayList<Team>()
    /**
     * The `!!` throws at construction if the holder has no EastusApi instance.
     */
    private val mApiEastus: EastusApi = apiHolder.apiEastus()!!
    var mSalesMyImages = ArrayList<SalesContentItem>()
    /**
     * isNeedInitTeams reads this flag; nothing in this class sets it to false.
     */
    var isSpinnerNeedInit = true

    private var mSelectedTeam: Team? = null

    fun getMyImages(): Observable<Response<ArrayList<SalesContentItem>>> {
        // Requests only the first page: skip 0, take 7, sorted by CreatedOn descending (newest
        // first), image items only.
        return mApiEastus.getSalesContent(
            "Bearer " + tokenAccountInstance,
            accountEmailTimestampInstance,
            skip = 0,
            take = 7,
            orderBy = "CreatedOn",
            ascending = false,
            typeFilter = "Image"
        )
    }

    fun getOwnTeam(): Observable<Response<Team>> {
        return mApiEastus.getOwnTeam(
            "Bearer " + tokenAccountInstance,
            accountId = accountId,
            organizationId = organizationId
        )
    }

    fun getJoinedTeams(): Observable<Response<ArrayList<Team>>> {
        return mApiEastus.getJoinedTeams(
            "Bearer " + tokenAccountInstance,
            accountId = accountId,
            organizationId = organizationId
        )
    }

    fun getTeamContents(teamID: String): Observable<Response<ArrayList<TeamContent>>> =
        mApiEastus.getTeamContents("Bearer " + tokenAccountInstance, teamID)


    fun setSelectedTeam(team: Team) {
        mSelectedTeam = team
    }

    fun getSelectedTeamID_2(): String {
        // Falls back to an empty string when no team has been selected yet.
        return mSelectedTeam?.teamId ?: ""
    }

    fun setSalesMyImages(salesMyImages: ArrayList<SalesContentItem>) {
        mSalesMyImages = salesMyImages
    }

    fun addOwnTeam(ownTeamBody: Team) {
        // mTeams is never cleared here, so each call appends to whatever earlier calls added.
        mTeams.add(ownTeamBody)
    }

    fun addJoinedTeams(joinedTeamsBody: ArrayList<Team>) {
        mTeams.addAll(joinedTeamsBody)
    }

    fun getTeams() = mTeams

    /**
     * Yields one name per team in mTeams order, turning null names into empty strings, so dropdown
     * positions match indexes in getTeams().
     */
    fun getDropDownList(): ArrayList<String> {
        val array = ArrayList<String>()
        mTeams.forEach {
            array.add(it.name.orEmpty())
        }
        return array
    }

    fun showImages() {
        mContext.showTeamImages()
    }

    fun showImageEditor(image: SalesContentItem) {
        // Uses the server thumbnail size only when both width and height are present. Otherwise
        // the editor gets a 200 by 200 size and an empty thumbnail URL.
        if (image.params?.thumbnailWidth != null && image.params?.thumbnailHeight != null) {
            mContext.showTeamImageEditor(
                CollageImageContainer(
                    imageURL = image.value,
                    thumbnailURL = image.params.thumbnailUrl,
                    width = image.params.thumbnailWidth,
                    height = image.params.thumbnailHeight
                )
            )
        } else {
            mContext.showTeamImageEditor(
                CollageImageContainer(
                    imageURL = image.value,
                    thumbnailURL = "",
                    width = 200,
                    height = 200
                )
            )
        }
    }

    /**
     * Puts the local image path into an Intent extra, reports RESULT_OK and finishes the activity.
     * activity!! throws if the model has no activity.
     */
    fun setResult(localImage: String) {

        val data = Intent()
        data.putExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_IMAGE_URL, localImage)
        activity!!.setResult(Activity.RESULT_OK, data)
        finishActivity()
    }

    fun isNeedInitTeams(): Boolean {
        return isSpinnerNeedInit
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
}
