/*
 * Supplies the presenter with the contact details of the current MessagesListener and forwards
 * error reports to the owning fragment. The listener is not injected; the presenter assigns
 * mListener during init. Each availability check throws UninitializedPropertyAccessException if it
 * is called before that. A channel counts as available when its field is neither null nor empty.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.SalesHowFragment

import javax.inject.Inject

class SalesHowModel
/**
 * The fragment's activity must be an RxAppCompatActivity when the model is built, or the cast
 * throws. Injection happens in onCreate, when the activity is already attached.
 */
@Inject constructor(private val mContext: SalesHowFragment, private val mApi: Api, mRxSharedPreferences: RxSharedPreferences)
    : BaseModel(mContext.activity as RxAppCompatActivity, mRxSharedPreferences) {

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    lateinit var mListener: MessagesListener

    // A blank but non-empty value, such as a single space, still counts as available in this and
    // the three checks below.
    fun isFacebookAvailable(): Boolean {
        return !mListener.facebookURL.isNullOrEmpty()
    }

    fun isLinkedInAvailable(): Boolean {
        return !mListener.linkedInURL.isNullOrEmpty()
    }

    fun isEmailAvailable(): Boolean {
        return !mListener.email.isNullOrEmpty()
    }

    fun isPhoneAvailable(): Boolean {
        return !mListener.phone.isNullOrEmpty()
    }

}
