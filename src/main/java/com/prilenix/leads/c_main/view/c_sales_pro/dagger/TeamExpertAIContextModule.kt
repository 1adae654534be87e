/*
 * Supplies the TeamExpertAIFragment passed in at construction, and each call to provideDialog
 * builds a new RxDialog from that fragment's context at that moment and the stored listener.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.TeamExpertAIFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class TeamExpertAIContextModule(private val mContext: TeamExpertAIFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): TeamExpertAIFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
