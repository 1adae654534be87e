/*
 * Provides the SalesAttachmentsFragment and an RxDialog made from its context and the stored
 * DialogListener to Dagger.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.SalesAttachmentsFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesAttachmentsContextModule(private val mContext: SalesAttachmentsFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SalesAttachmentsFragment = mContext

    /**
     * No scope is declared here, so this method creates a fresh RxDialog whenever it is called.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
