/*
 * Supplies the pager fragment and an RxDialog to the scoped graph; the dialog is built from the
 * fragment's context at provision time, and Fragment.getContext() is null until the fragment is
 * attached.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.dagger

import com.prilenix.leads.c_main.view.x_train_ai_pager.TrainAIPagerFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class TrainAIPagerContextModule
constructor(context: TrainAIPagerFragment, listener: DialogListener) {
    private val mContext = context
    private val mListener = listener

    @Provides
    @TrainAIPagerScope
    fun provideCoreContext(): TrainAIPagerFragment = mContext

    @Provides
    @TrainAIPagerScope
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
