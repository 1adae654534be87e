/*
 * Exposes the confirm fragment and an RxDialog, created from that fragment's context and the
 * listener, to the dependency graph.
 */
package com.prilenix.leads.b_login.view.c_confirm.dagger

import com.prilenix.leads.b_login.view.c_confirm.ConfirmFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ConfirmContextModule(private val mContext: ConfirmFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ConfirmFragment = mContext

    /**
     * Each call builds a new dialog from the fragment's context at that moment.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
