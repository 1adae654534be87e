/*
 * Holds the login screen's state and forwards screen and error requests to the hosting
 * LoginActivity, so the presenter can drive the activity without touching it directly.
 */
package com.prilenix.leads.b_login.core

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.b_login.LoginActivity
import com.prilenix.leads.b_login.dagger.LoginScope

class LoginModel(context : LoginActivity, rxSharedPreferences: RxSharedPreferences) 
    : BaseModel(context, rxSharedPreferences) {

    private val mContext = context
    
    /**
     * Login action restored by LoginPresenter from saved state; while it equals
     * START_ACTION_EMPTY, the presenter opens the start login screen.
     */
    var action = LoginScope.StartLoginScreenType.START_ACTION_EMPTY

    fun getContext(): Context = mContext

    fun showStartLoginScreen() {
        mContext.showStartLoginScreen()
    }

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }
}
