/*
 * Puts the team chat history fragment into the Dagger graph and creates an RxDialog from its
 * context and the listener given to the constructor, a new one for every injection because no
 * scope is set.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger

import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.ChatHistoryFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ChatHistoryContextModule(private val mContext: ChatHistoryFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ChatHistoryFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
