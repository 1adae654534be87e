/*
 * Dagger module supplying the settings fragment it was given and a new RxDialog on each call,
 * built from the fragment's context as read at that moment and the stored listener.
 */
package com.prilenix.leads.c_chat.view.chat_settings.dagger

import com.prilenix.leads.c_chat.view.chat_settings.ChatSettingsFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ChatSettingsContextModule(private val mContext: ChatSettingsFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ChatSettingsFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
