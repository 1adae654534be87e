/*
 * Dagger module that supplies the fragment it holds and builds an RxDialog from that fragment's
 * context and dialog listener.
 */
package com.prilenix.leads.c_main.view.c_social_ai.dagger

import com.prilenix.leads.c_main.view.c_social_ai.SocialAIFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SocialAIFragmentContextModule(private val mContext: SocialAIFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SocialAIFragment = mContext

    /**
     * The fragment's context is read when this method runs, not when the module is built.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
