/*
 * Dagger module returning the sort fragment it holds and, on each call, a new RxDialog built from
 * that fragment's current context and the listener given at construction.
 */
package com.prilenix.leads.c_chat.view.chat_sort.dagger

import com.prilenix.leads.c_chat.view.chat_sort.ChatHistorySortFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ChatHistorySortContextModule(private val mContext: ChatHistorySortFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ChatHistorySortFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
