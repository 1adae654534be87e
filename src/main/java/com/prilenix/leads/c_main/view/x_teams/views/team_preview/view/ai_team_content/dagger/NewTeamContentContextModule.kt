/*
 * Gives the new team content fragment and an RxDialog to the graph. Both provisions are marked
 * NewTeamContentScope; the dialog uses the fragment's context and the listener given to the
 * constructor.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.dagger

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.NewTeamContentFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class NewTeamContentContextModule(private val mContext: NewTeamContentFragment, private val mListener: DialogListener) {

    @Provides
    @NewTeamContentScope
    fun provideCoreContext(): NewTeamContentFragment = mContext

    @Provides
    @NewTeamContentScope
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
