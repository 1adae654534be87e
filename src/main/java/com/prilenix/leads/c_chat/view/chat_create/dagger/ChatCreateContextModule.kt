/*
 * Dagger module that gives the graph the chat-create fragment it was built with, plus a new
 * RxDialog made from that fragment's context and the listener passed in.
 */
package com.prilenix.leads.c_chat.view.chat_create.dagger

import com.prilenix.leads.c_chat.view.chat_create.ChatCreateFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ChatCreateContextModule(private val mContext: ChatCreateFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ChatCreateFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
