/*
 * Dagger module for the collage content fragment: it returns the fragment it holds and creates an
 * RxDialog on that fragment's context, reporting to the DialogListener passed in when the module
 * is built.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.CollageContentFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class CollageContentContextModule(private val mContext: CollageContentFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): CollageContentFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
