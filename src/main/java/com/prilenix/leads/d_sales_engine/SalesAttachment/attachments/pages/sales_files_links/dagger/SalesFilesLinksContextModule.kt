/*
 * Supplies a Dagger graph with the SalesFilesLinksFragment and an RxDialog constructed from the
 * fragment's context and the given listener.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.dagger

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.SalesFilesLinksFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesFilesLinksContextModule(private val mContext: SalesFilesLinksFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SalesFilesLinksFragment = mContext

    /**
     * The listener is fixed when the module is built, and only the context is read anew on each
     * call.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
