/*
 * Supplies the team courses fragment to the graph and builds an RxDialog from its context and the
 * listener given to the constructor; the method is unscoped, so every RxDialog injection creates a
 * new one.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.TeamCoursesFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class TeamCoursesContextModule(private val mContext: TeamCoursesFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): TeamCoursesFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
