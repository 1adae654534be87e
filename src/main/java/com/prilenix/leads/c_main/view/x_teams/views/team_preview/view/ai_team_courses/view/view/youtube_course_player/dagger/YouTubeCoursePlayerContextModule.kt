/*
 * Supplies the YouTube course player fragment to the graph and creates an RxDialog from that
 * fragment's context and the DialogListener passed in. No scope is set, so each injection of
 * either type calls its method again.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.dagger

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.YouTubeCoursePlayerFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class YouTubeCoursePlayerContextModule(private val mContext: YouTubeCoursePlayerFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): YouTubeCoursePlayerFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
