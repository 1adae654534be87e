/*
 * Dagger module that hands out the EmptyTeamContentFragment it was built with and an RxDialog
 * using that fragment's context and dialogListener.
 */
package com.prilenix.leads.pattern.dagger

import com.prilenix.leads.pattern.EmptyTeamContentFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class EmptyTeamContentContextModule(private val fragment: EmptyTeamContentFragment, private val dialogListener: DialogListener) {

    @Provides
    fun provideCoreContext(): EmptyTeamContentFragment = fragment

    /**
     * The method has no scope annotation, so every injection gets its own RxDialog.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(fragment.context, dialogListener)
}
