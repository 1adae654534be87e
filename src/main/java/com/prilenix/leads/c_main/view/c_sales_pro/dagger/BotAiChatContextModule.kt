/*
 * Hands a dependency graph the BotAiChatFragment it was built with, and each call to provideDialog
 * builds a fresh RxDialog pairing that fragment's context with the stored listener.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.prilenix.leads.c_main.view.c_sales_pro.BotAiChatFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class BotAiChatContextModule(private val mContext: BotAiChatFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): BotAiChatFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
