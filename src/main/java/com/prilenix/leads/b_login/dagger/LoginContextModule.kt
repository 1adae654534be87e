/*
 * Supplies the LoginActivity and, on each provideDialog call, a new RxDialog whose context is that
 * activity and whose listener is the one given.
 */
package com.prilenix.leads.b_login.dagger

import com.prilenix.leads.b_login.LoginActivity
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class LoginContextModule(private val mContext: LoginActivity, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): LoginActivity = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext, mListener)
}
