package com.prilenix.leads.b_login.view.c_confirm.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model._app.UserExistLoginResponse
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.b_login.view.c_confirm.ConfirmFragment

import io.reactivex.Observable

import retrofit2.Response

/**
 * Data side of the confirm screen: it forwards error display to the fragment, calls the
 * user-exists API for the stored account email, and triggers back navigation.
 */
class ConfirmModel( private val mContext: ConfirmFragment,
                    private val mApi: Api,
                    rxSharedPreferences: RxSharedPreferences)
    : BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    override fun showErrorDialog(throwable: Throwable) = mContext.showErrorDialog(throwable)

    override fun showErrorDialog(throwable: Throwable, action: Int) = mContext.showErrorDialog(throwable, action)

    override fun showErrorMessage(errorMessage: String) = mContext.showErrorMessage(errorMessage)

    fun isUserExist(email: String) : Observable<Response<UserExistLoginResponse>> = mApi.isUserExistLogin(email)

    /**
     * Falls back to an empty string when no account email is stored, so callers always get a
     * non-null value.
     */
    fun getCurrentEmail(): String = accountEmailInstance ?: ""

    fun onBackPressed() {
        // Skips back navigation when the fragment is detached, because requireActivity would
        // throw.
        if (mContext.activity != null) mContext.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
