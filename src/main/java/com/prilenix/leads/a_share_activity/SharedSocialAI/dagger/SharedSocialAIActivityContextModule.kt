/*
 * Supplies the TranslucentSharedSocialAIActivity and an RxDialog built on that activity with the
 * given listener. The activity is the dialog's context, and each provideDialog call makes a new
 * dialog.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.dagger

import com.prilenix.leads.a_share_activity.SharedSocialAI.TranslucentSharedSocialAIActivity
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SharedSocialAIActivityContextModule(private val mContext: TranslucentSharedSocialAIActivity, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): TranslucentSharedSocialAIActivity = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext, mListener)
}
