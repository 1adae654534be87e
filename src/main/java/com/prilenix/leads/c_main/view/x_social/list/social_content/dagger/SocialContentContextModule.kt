/*
 * Dagger module that exposes the SocialContentFragment it is built with and creates an RxDialog
 * from that fragment's context and the DialogListener passed in beside it.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.dagger

import com.prilenix.leads.c_main.view.x_social.list.social_content.SocialContentFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SocialContentContextModule(private val mContext: SocialContentFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SocialContentFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
