/*
 * Supplies the SplashActivity and, on each provideDialog call, a new RxDialog built on that
 * activity with the given listener.
 */
package com.prilenix.leads.a_splash.dagger

import com.prilenix.leads.a_splash.SplashActivity
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SplashContextModule(private val mContext: SplashActivity, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SplashActivity = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext, mListener)
}
