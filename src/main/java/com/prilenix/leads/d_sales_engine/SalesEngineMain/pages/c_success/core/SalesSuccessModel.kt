/*
 * Holds the listener for the success page and derives from it which layout variant to show, while
 * error callbacks are forwarded to the fragment.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_LINKEDIN
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_MESSENGER
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.SalesSuccessFragment

class SalesSuccessModel(
    private val mContext: SalesSuccessFragment, private val mApi: Api,
    rxSharedPreferences: RxSharedPreferences
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * Set by the presenter's init; reading pageID before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListener: MessagesListener

    /**
     * Yields 0 when the message goes by SE_MESSENGER or SE_LINKEDIN and 1 for any other value; for
     * example, messageHow equal to SE_LINKEDIN yields 0.
     */
    val pageID: Int
        get() {
            val messageHow = mListener.messageHow
            return if (messageHow == SE_MESSENGER || messageHow == SE_LINKEDIN) 0 else 1
        }

    /**
     * These three overrides only delegate, so the fragment decides how errors appear.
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
