/*
 * Dagger module for the pager fragment. It returns the fragment it holds and makes an RxDialog
 * from that fragment's context and listener.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger

import com.prilenix.leads.c_main.view.c_social_ai.view.message.SocialAIPagerFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SocialAIPagerContextModule(private val mContext: SocialAIPagerFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SocialAIPagerFragment = mContext

    /**
     * This binding is unscoped, so each call creates a new dialog unless the component caches it.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
