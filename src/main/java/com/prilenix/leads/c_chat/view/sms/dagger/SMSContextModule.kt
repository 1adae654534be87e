/*
 * Dagger module handing out the SMS fragment it was built with and, on each call, a new RxDialog
 * made from the fragment's context and the stored listener.
 */
package com.prilenix.leads.c_chat.view.sms.dagger

import com.prilenix.leads.c_chat.view.sms.SMSFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SMSContextModule(private val mContext: SMSFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SMSFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
