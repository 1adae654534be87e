/*
 * Supplies the SharedSocialAIFragment and an RxDialog built from its context and the given
 * listener. The fragment's context is read anew on each provideDialog call, which also makes a new
 * dialog each time.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.dagger

import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.SharedSocialAIFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SharedSocialAIFragmentContextModule(private val mContext: SharedSocialAIFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SharedSocialAIFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
