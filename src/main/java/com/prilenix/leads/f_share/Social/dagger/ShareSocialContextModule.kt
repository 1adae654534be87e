/*
 * Dagger module that hands out the ShareSocialFragment it was built with and an RxDialog tied to
 * that fragment's context and listener.
 */
package com.prilenix.leads.f_share.Social.dagger

import com.prilenix.leads.f_share.Social.ShareSocialFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ShareSocialContextModule(private val mContext: ShareSocialFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ShareSocialFragment = mContext

    /**
     * The method has no scope annotation, so each injection builds a new RxDialog.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
