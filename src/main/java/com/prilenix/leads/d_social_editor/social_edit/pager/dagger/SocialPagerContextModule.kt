/*
 * Dagger module that returns the SocialPagerFragment it was built with and makes an RxDialog from
 * that fragment's current context and the DialogListener passed in.
 */
package com.prilenix.leads.d_social_editor.social_edit.pager.dagger

import com.prilenix.leads.d_social_editor.social_edit.pager.SocialPagerFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SocialPagerContextModule(private val mContext: SocialPagerFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SocialPagerFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
