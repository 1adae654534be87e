/*
 * Holds the API clients for the shared help-me-reply screen and forwards the base model's error
 * callbacks to the activity it was built with.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyActivity

class SharedHelpMeReplyActivityModel(mContext: SharedHelpMeReplyActivity?,
                                     mApi: Api, rxSharedPreferences: RxSharedPreferences,
                                     apiHolder: APIServiceHolder)
    : BaseModel(mContext, rxSharedPreferences) {
    private val mContext: SharedHelpMeReplyActivity? = mContext
    private val mApi: Api = mApi
    /**
     * apiUpline() and apiEastus() are unwrapped with !!, so a null from the holder throws at
     * construction, before any request is made.
     */
    private val mUplineApi: UplineApi = apiHolder.apiUpline()!!
    private val mEastusApi: EastusApi = apiHolder.apiEastus()!!

    /**
     * Each error override passes straight to the activity; because mContext is nullable, a model
     * built with null throws NullPointerException on its first error.
     */
    override fun showErrorDialog(throwable: Throwable) {
        mContext!!.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext!!.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext!!.showErrorMessage(errorMessage)
    }
}
