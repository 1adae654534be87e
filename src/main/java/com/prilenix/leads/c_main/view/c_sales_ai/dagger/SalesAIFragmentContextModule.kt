/*
 * Gives injection the SalesAIFragment this module was built with, and each provideDialog call
 * builds a fresh RxDialog that pairs the fragment's context with the stored listener.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.dagger

import com.prilenix.leads.c_main.view.c_sales_ai.SalesAIFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesAIFragmentContextModule(private val mContext: SalesAIFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SalesAIFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
