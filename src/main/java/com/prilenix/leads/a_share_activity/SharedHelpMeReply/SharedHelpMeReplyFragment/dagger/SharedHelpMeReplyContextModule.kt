/*
 * Supplies the fragment itself and an RxDialog built from the fragment's context and the given
 * listener. The context is read when provideDialog is called, not when the module is constructed,
 * so it is whatever the fragment returns at injection time.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.dagger

import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.SharedHelpMeReplyFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SharedHelpMeReplyContextModule(private val mContext: SharedHelpMeReplyFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SharedHelpMeReplyFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
