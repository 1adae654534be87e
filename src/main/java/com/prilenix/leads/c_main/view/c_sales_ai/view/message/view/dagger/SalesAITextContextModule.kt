/*
 * Supplies the SalesAITextFragment it was built with, plus RxDialogs made from that fragment's
 * context. The listener may be passed as null, but provideDialog then throws instead of building a
 * dialog.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.dagger

import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.SalesAITextFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesAITextContextModule(private val mContext: SalesAITextFragment, private val mListener: DialogListener?) {

    @Provides
    fun provideCoreContext(): SalesAITextFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener!!)
}
