/*
 * Lets Dagger inject the TeamManagerFragment and an RxDialog created for it with the stored
 * listener.
 */
package com.prilenix.leads.d_orgs.TeamManager.dagger

import com.prilenix.leads.d_orgs.TeamManager.TeamManagerFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

/**
 * Both constructor arguments are held for the module's lifetime and are returned or reused by the
 * provider methods.
 */
@Module
class TeamManagerContextModule(private val mContext: TeamManagerFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): TeamManagerFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
