/*
 * Hands the team content fragment to the graph and builds an RxDialog on the fragment's context
 * with the listener given to the constructor; each injection of the dialog gets a new instance.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger

import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.TeamContentFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class TeamContentContextModule(private val mContext: TeamContentFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): TeamContentFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
