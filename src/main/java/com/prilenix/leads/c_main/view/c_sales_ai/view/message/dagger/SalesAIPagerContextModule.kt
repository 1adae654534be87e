/*
 * Exposes the SalesAIPagerFragment passed in at construction, and each provideDialog call creates
 * a new RxDialog from the fragment's context at that moment and the stored DialogListener.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.dagger

import com.prilenix.leads.c_main.view.c_sales_ai.view.message.SalesAIPagerFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesAIPagerContextModule(private val mContext: SalesAIPagerFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SalesAIPagerFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
