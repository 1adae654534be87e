/*
 * Provides ShortAnalysisFragment exactly as passed in, and an RxDialog combining its context with
 * the listener given at construction, created anew on each provideDialog call.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.dagger

import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ShortAnalysisContextModule(private val mContext: ShortAnalysisFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ShortAnalysisFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
