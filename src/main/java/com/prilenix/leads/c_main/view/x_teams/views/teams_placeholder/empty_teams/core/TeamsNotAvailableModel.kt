/*
 * Gives the screen its model, which hands the hosting fragment's activity and the shared
 * preferences to BaseModel. It sends each of its error calls straight back to the fragment's
 * ErrorMessages methods.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.TeamsNotAvailableFragment

/**
 * The fragment must be non-null, and its activity is read when the model is constructed. That
 * activity must be an RxAppCompatActivity, or the cast throws.
 */
class TeamsNotAvailableModel(private val mContext: TeamsNotAvailableFragment?,
                             private val mApi: Api?,
                             rxSharedPreferences: RxSharedPreferences?)
    : BaseModel(mContext!!.activity as RxAppCompatActivity?, rxSharedPreferences) {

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
