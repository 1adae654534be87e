/*
 * Gives Dagger the SalesFilesLinksAllFragment exactly as passed in, together with an RxDialog that
 * uses its context and the stored listener.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.dagger

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.SalesFilesLinksAllFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesFilesLinksAllContextModule(private val mContext: SalesFilesLinksAllFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SalesFilesLinksAllFragment = mContext

    /**
     * Reads the fragment's context at call time, so a call made before the fragment is attached
     * passes null to RxDialog.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
