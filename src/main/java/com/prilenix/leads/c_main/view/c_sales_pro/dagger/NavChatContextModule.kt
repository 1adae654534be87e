/*
 * Exposes the NavChatFragment given at construction, and each call to provideDialog builds a fresh
 * RxDialog from that fragment's context at that moment and the stored listener.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.prilenix.leads.d_nav_chat.NavFragment.NavChatFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class NavChatContextModule(private val mContext: NavChatFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): NavChatFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
