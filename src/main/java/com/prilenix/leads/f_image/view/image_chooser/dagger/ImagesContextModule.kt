/*
 * Supplies the image chooser fragment and a new RxDialog per call. The dialog is made from the
 * fragment's context at that time, so the fragment must already be attached.
 */
package com.prilenix.leads.f_image.view.image_chooser.dagger

import com.prilenix.leads.f_image.view.image_chooser.ImagesFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ImagesContextModule(private val mContext: ImagesFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ImagesFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
