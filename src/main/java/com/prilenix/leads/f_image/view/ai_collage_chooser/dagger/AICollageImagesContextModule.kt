/*
 * Provides the AI collage fragment and an RxDialog built from the fragment's context as read when
 * the dialog is provided. An unattached fragment has no context, so the dialog should be provided
 * after attachment.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.dagger

import com.prilenix.leads.f_image.view.ai_collage_chooser.AICollageImagesFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class AICollageImagesContextModule(private val mContext: AICollageImagesFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): AICollageImagesFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
