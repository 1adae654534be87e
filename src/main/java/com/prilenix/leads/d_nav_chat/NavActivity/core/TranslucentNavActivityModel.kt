/*
 * Model for the translucent navigation activity. It passes the activity and preferences to
 * BaseModel, pulls the Upline and Eastus services from APIServiceHolder at construction, and
 * forwards error display calls back to the activity.
 */
package com.prilenix.leads.d_nav_chat.NavActivity.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_nav_chat.NavActivity.TranslucentNavActivity

class TranslucentNavActivityModel constructor(
    private val mContext: TranslucentNavActivity?,
    private val mApi: Api,
    rxSharedPreferences: RxSharedPreferences,
    apiHolder: APIServiceHolder
) :
    BaseModel(mContext as RxAppCompatActivity?, rxSharedPreferences) {
    /**
     * The non-null assertions make construction throw if the holder returns null for either
     * service.
     */
    private val mUplineApi: UplineApi = apiHolder.apiUpline()!!
    private val mEastusApi: EastusApi = apiHolder.apiEastus()!!

    /**
     * Each error method asserts that mContext is non-null, so calling one with a null activity
     * throws.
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
