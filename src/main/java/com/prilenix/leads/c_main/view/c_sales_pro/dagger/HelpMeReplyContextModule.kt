/*
 * Gives injection the HelpMeReplyFragment this module was built with, and each provideDialog call
 * creates a new RxDialog from the fragment's context and the stored listener.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.prilenix.leads.c_main.view.c_sales_pro.HelpMeReplyFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class HelpMeReplyContextModule(private val mContext: HelpMeReplyFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): HelpMeReplyFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
