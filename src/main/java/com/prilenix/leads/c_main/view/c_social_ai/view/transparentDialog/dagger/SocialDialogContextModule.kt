/*
 * Dagger module for the dialog fragment. It hands out the fragment it holds and makes an RxDialog
 * from its context and listener.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.dagger

import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.SocialDialogFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SocialDialogContextModule(private val mContext: SocialDialogFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SocialDialogFragment = mContext

    /**
     * The context is read at call time, and a new RxDialog is built on each call.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
