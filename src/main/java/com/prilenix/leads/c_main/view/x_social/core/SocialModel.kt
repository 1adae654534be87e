/*
 * Binds the shared base model to the social fragment, passing the base class the fragment's host
 * activity and routing every error dialog and message back to the fragment.
 */
package com.prilenix.leads.c_main.view.x_social.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_social.SocialFragment

class SocialModel(
    private val mContext: SocialFragment,
    rxSharedPreferences: RxSharedPreferences
) : BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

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
