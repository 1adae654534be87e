/*
 * Dagger module that hands out the __Fragment it was built with and an RxDialog using that
 * fragment's context and dialogListener.
 */
package com.prilenix.leads.pattern.dagger

import com.prilenix.leads.pattern.__Fragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class __ContextModule(private val fragment: __Fragment, private val dialogListener: DialogListener) {

    @Provides
    fun provideCoreContext(): __Fragment = fragment

    /**
     * The method has no scope annotation, so each injection builds a new RxDialog.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(fragment.context, dialogListener)
}
