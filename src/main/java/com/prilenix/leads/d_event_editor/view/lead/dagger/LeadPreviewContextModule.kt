/*
 * Supplies Dagger with the lead preview fragment and an RxDialog made from its context and
 * listener.
 */
package com.prilenix.leads.d_event_editor.view.lead.dagger

import com.prilenix.leads.d_event_editor.view.lead.LeadPreviewFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class LeadPreviewContextModule(private val mContext: LeadPreviewFragment, private val mListener: DialogListener) {

    /**
     * LeadPreviewScope makes Dagger keep one result of each method per scoped component rather
     * than calling it again.
     */
    @Provides
    @LeadPreviewScope
    fun provideCoreContext(): LeadPreviewFragment = mContext

    @Provides
    @LeadPreviewScope
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
