/*
 * Supplies the SMS chat fragment to the graph and builds an RxDialog on that fragment's context
 * with the given listener; the provider is unscoped, so each RxDialog injection makes a new
 * dialog.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.dagger

import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.ChatSMSFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ChatSMSContextModule(private val mContext: ChatSMSFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ChatSMSFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
