/*
 * Exposes the AiChatFragment given at construction, and each provideDialog call creates a new
 * RxDialog from the fragment's context at that moment and the stored DialogListener.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.prilenix.leads.c_main.view.c_sales_pro.AiChatFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class AiChatContextModule(private val mContext: AiChatFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): AiChatFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
