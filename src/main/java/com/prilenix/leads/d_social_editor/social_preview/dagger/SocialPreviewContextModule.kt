/*
 * Supplies the preview activity itself, and a dialog built on it, to the Dagger graph. Each
 * provideDialog call constructs a new RxDialog wired to the same listener.
 */
package com.prilenix.leads.d_social_editor.social_preview.dagger

import com.prilenix.leads.d_social_editor.social_preview.SocialPreviewActivity
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SocialPreviewContextModule(private val mContext: SocialPreviewActivity, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SocialPreviewActivity = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext, mListener)
}
