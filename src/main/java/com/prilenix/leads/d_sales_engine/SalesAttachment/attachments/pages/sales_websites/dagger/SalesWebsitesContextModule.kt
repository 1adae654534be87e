/*
 * Provides the SalesWebsitesFragment and an RxDialog made from its context and listener to a
 * Dagger graph, without scoping.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.dagger

import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.SalesWebsitesFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesWebsitesContextModule(private val mContext: SalesWebsitesFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SalesWebsitesFragment = mContext

    /**
     * Each call constructs another RxDialog, because nothing in this module holds on to a created
     * dialog.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
