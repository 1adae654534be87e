/*
 * Supplies AffiliatePreviewFragment and a new RxDialog per request, built from the fragment's
 * context at that moment and the listener held since construction.
 */
package com.prilenix.leads.d_event_editor.view.affiliate.dagger

import com.prilenix.leads.d_event_editor.view.affiliate.AffiliatePreviewFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class AffiliatePreviewContextModule(private val mContext: AffiliatePreviewFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): AffiliatePreviewFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
