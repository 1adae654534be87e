/*
 * Hands the chat fragment and an RxDialog, built from its context and listener, to the chat
 * component.
 */
package com.prilenix.leads.c_chat.view.chat.dagger

import com.prilenix.leads.c_chat.view.chat.ChatFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ChatContextModule(private val mContext: ChatFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ChatFragment = mContext

    /**
     * The fragment's context is read when this runs, not when the module is created.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
