/*
 * Dagger module for the Vinduard course player fragment: it returns the fragment it holds and
 * builds an RxDialog on its context with the listener given to the constructor. Since neither
 * method is scoped, each injection calls it again.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.dagger

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.VinduardCoursePlayerFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class VinduardCoursePlayerContextModule(private val mContext: VinduardCoursePlayerFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): VinduardCoursePlayerFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
