/*
 * Hands the team members fragment to the graph and builds an RxDialog on that fragment's context,
 * wired to the listener given when the module is made.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.dagger

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.TeamMembersFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class TeamMembersContextModule(private val mContext: TeamMembersFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): TeamMembersFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
