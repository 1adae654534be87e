/*
 * Dagger module for the customer chat fragment: it returns the fragment it holds and builds an
 * RxDialog on that fragment's context, wired to the DialogListener given when the module was made.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.dagger

import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.ChatCustomerFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ChatCustomerContextModule(private val mContext: ChatCustomerFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ChatCustomerFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
