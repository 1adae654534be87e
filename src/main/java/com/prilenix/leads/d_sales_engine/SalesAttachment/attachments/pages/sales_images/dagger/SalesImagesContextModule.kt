/*
 * Supplies Dagger with the SalesImagesFragment and an RxDialog built from that fragment's context
 * and the supplied DialogListener.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.dagger

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.SalesImagesFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesImagesContextModule(private val mContext: SalesImagesFragment, private val mListener: DialogListener) {

    /**
     * Returns the constructor's fragment unchanged, which lets other bindings request it by its
     * concrete type.
     */
    @Provides
    fun provideCoreContext(): SalesImagesFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
