/*
 * Provides the SocialContentPreviewActivity passed in and an RxDialog built on it with the given
 * listener.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.dagger

import com.prilenix.leads.d_social_editor.social_content_preview.SocialContentPreviewActivity
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SocialContentPreviewContextModule(private val mContext: SocialContentPreviewActivity, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SocialContentPreviewActivity = mContext

    /**
     * The activity is itself a Context, so unlike the fragment modules, this dialog does not
     * depend on attachment.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext, mListener)
}
