/*
 * Dagger module that supplies SocialFragment and builds an RxDialog from its context and listener.
 */
package com.prilenix.leads.c_main.view.x_social.dagger

import com.prilenix.leads.c_main.view.x_social.SocialFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SocialContextModule(private val mContext: SocialFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SocialFragment = mContext

    /**
     * The context is read at call time, and each call creates a fresh dialog.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
