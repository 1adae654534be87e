/*
 * Supplies the fragment instance and a dialog built from it to the pager component, so other
 * bindings can depend on the fragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.TeamPreviewPagerFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class TeamPreviewPagerContextModule constructor(context: TeamPreviewPagerFragment, listener: DialogListener) {

    private val mContext: TeamPreviewPagerFragment = context
    private val mListener: DialogListener = listener

    @Provides
    fun provideCoreContext(): TeamPreviewPagerFragment = mContext

    /**
     * Builds a new RxDialog on every request, from the fragment's current context and the listener
     * passed to the constructor.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
