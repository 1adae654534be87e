/*
 * Base model for the screen. It holds no data of its own and passes each error callback to the
 * fragment that created it.
 */
package com.prilenix.leads.pattern.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.pattern.__Fragment

/**
 * The fragment's activity is cast at construction. A null activity passes null through, and
 * another activity type throws ClassCastException.
 */
class __Model(private val mContext: __Fragment,
              private val mApi: Api,
              rxSharedPreferences: RxSharedPreferences?) : BaseModel(mContext.activity as RxAppCompatActivity?,
                                                                                rxSharedPreferences) {


    /**
     * The dialog is shown by the fragment.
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
}
