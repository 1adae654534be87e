/*
 * Dagger module for the placeholder fragment shown when no teams are available: it returns that
 * fragment and makes an RxDialog on its context with the given listener.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.dagger

import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.TeamsNotAvailableFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class TeamsNotAvailableContextModule(private val mContext: TeamsNotAvailableFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): TeamsNotAvailableFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
