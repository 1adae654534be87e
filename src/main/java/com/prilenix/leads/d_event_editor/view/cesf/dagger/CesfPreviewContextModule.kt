/*
 * Feeds CesfPreviewFragment and an RxDialog into DaggerCesfPreviewComponent, which wraps both
 * provider methods in DoubleCheck, so each runs once per component instance.
 */
package com.prilenix.leads.d_event_editor.view.cesf.dagger

import com.prilenix.leads.d_event_editor.view.cesf.CesfPreviewFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class CesfPreviewContextModule(private val mContext: CesfPreviewFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): CesfPreviewFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
