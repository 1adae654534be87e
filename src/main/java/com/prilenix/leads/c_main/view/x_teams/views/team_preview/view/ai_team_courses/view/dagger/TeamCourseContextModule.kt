/*
 * Puts the single team course fragment into the graph and makes an RxDialog on that fragment's
 * context with the DialogListener passed in beside it, a new dialog for each injection.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.dagger

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.TeamCourseFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class TeamCourseContextModule(private val mContext: TeamCourseFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): TeamCourseFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
