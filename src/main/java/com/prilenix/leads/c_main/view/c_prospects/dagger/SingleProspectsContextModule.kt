/*
 * Hands a dependency graph the SingleProspectsFragment and DialogListener given at construction,
 * and each call to provideDialog builds a new RxDialog from that fragment's current context and
 * listener.
 */
package com.prilenix.leads.c_main.view.c_prospects.dagger

import com.prilenix.leads.c_main.view.c_prospects.SingleProspectsFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SingleProspectsContextModule(private val mContext: SingleProspectsFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SingleProspectsFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
