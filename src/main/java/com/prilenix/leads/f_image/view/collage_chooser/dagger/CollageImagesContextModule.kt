/*
 * Hands the collage fragment to the graph and builds each RxDialog from that fragment's context
 * and the module's listener. The context is null until the fragment is attached.
 */
package com.prilenix.leads.f_image.view.collage_chooser.dagger

import com.prilenix.leads.f_image.view.collage_chooser.CollageImagesFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class CollageImagesContextModule(private val mContext: CollageImagesFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): CollageImagesFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
