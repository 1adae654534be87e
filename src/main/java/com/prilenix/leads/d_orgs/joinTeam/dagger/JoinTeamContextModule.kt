/*
 * Supplies Dagger with the JoinTeamFragment and an RxDialog built from its context and listener.
 */
package com.prilenix.leads.d_orgs.joinTeam.dagger

import com.prilenix.leads.d_orgs.joinTeam.JoinTeamFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class JoinTeamContextModule(private val mContext: JoinTeamFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): JoinTeamFragment = mContext

    /**
     * The dialog uses the fragment's context as read at call time, which is null while the
     * fragment is detached.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
