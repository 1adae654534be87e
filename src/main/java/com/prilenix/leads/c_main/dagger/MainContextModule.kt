/*
 * Dagger module supplying the main activity and a new RxDialog that uses the activity itself as
 * its context, with the listener passed in.
 */
package com.prilenix.leads.c_main.dagger

import com.prilenix.leads.c_main.MainActivity
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class MainContextModule(private val mContext: MainActivity, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): MainActivity = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext, mListener)
}
