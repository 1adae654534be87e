/*
 * Gives the finish screen's BaseModel the fragment's host activity and preferences, and routes
 * each error callback back to the fragment, which decides how the error appears.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.SalesFinishFragment

/**
 * The activity is read at construction, so the fragment must be attached by then; a host that is
 * not an RxAppCompatActivity makes the cast throw.
 */
class SalesFinishModel(
        private val mContext: SalesFinishFragment,
        private val mApi: Api,
        rxSharedPreferences: RxSharedPreferences?
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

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
