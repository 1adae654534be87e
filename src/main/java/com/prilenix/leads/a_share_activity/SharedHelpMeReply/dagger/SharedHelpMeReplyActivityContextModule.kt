/*
 * Supplies the SharedHelpMeReplyActivity and an RxDialog built on it with the given listener. The
 * activity itself is the dialog's context, and each provideDialog call makes a new RxDialog.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.dagger

import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyActivity
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SharedHelpMeReplyActivityContextModule(private val mContext: SharedHelpMeReplyActivity, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SharedHelpMeReplyActivity = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext, mListener)
}
