/*
 * Exposes the teams fragment it was built with and makes an RxDialog from that fragment's context
 * and the DialogListener passed in beside it.
 */
package com.prilenix.leads.c_main.view.x_teams.dagger

import com.prilenix.leads.c_main.view.x_teams.TeamsFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class TeamsContextModule(private val mContext: TeamsFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): TeamsFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
