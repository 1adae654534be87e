/*
 * Backs the share menu screen by forwarding error display and navigation requests to its
 * ShareMenuFragment and holding the shared content URI string between calls. saveUri must run
 * before the navigation methods, because they read the URI through getSavedUriString.
 * doSendStatistics builds the statistics request that the presenter's timer subscribes to.
 */
package com.prilenix.leads.a_share_activity.ShareMenu.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.account.StatisticsNowSite
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.a_share_activity.ShareMenu.ShareMenuFragment

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.Response

class ShareMenuModel(
    private val mContext: ShareMenuFragment?,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences?
) : BaseModel(mContext!!.activity as RxAppCompatActivity, rxSharedPreferences) {

    override fun showErrorDialog(throwable: Throwable) {
        mContext!!.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext!!.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext!!.showErrorMessage(errorMessage)
    }

    fun startLogin() {
        mContext?.showSplashScreen()
    }

    private var mStringUri: String? = null

    fun saveUri(stringUri: String?) {
        this.mStringUri = stringUri
    }

    fun getSavedUriString(): String {
        // A URI that was never saved, or was restored as null, is passed on as an empty string.
        return if (mStringUri == null) "" else mStringUri!!
    }

    fun startShareToSocialAI(sharedID: Int) {
        this.mContext?.showSharedSocialAIScreen(sharedID, getSavedUriString())
    }

    /**
     * Wraps the current statistic list, the account email timestamp and AppScope.STATISTICS_ID in
     * one StatisticsNowSite payload and returns the call unsubscribed; the caller decides when it
     * runs.
     */
    fun doSendStatistics(): Observable<Response<Void>> {
        val api: EastusApi? = apiServiceHolder.apiEastus()

        val list: ArrayList<String> = getStatisticList()

        val site = StatisticsNowSite(getAccountEmailTimestampInstance(), AppScope.STATISTICS_ID, list)

        // Throws if apiServiceHolder returns no EastusApi; the account token is sent with a
        // "Bearer " prefix.
        return api!!.sendStatistics("Bearer ${getTokenAccountInstance()}", site)
    }

    fun showContactPreview(shareId: Int) {
        // Navigation is requested before finishActivity, so the shared URI is handed over before
        // this screen closes.
        mContext?.splashActivity(shareId, getSavedUriString())

        finishActivity()
    }
}
