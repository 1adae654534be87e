/*
 * Exposes the CoursePlayerFragment it is built with, which is imported from the e_refer package,
 * and creates an RxDialog on that fragment's context wired to the given listener.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.dagger

import com.prilenix.leads.c_main.view.e_refer.CoursePlayerFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class CoursePlayerContextModule(private val mContext: CoursePlayerFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): CoursePlayerFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
