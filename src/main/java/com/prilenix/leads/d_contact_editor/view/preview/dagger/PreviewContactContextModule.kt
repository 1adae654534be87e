/*
 * Gives the dependency graph the PreviewContactFragment it was constructed with, plus an RxDialog
 * built on demand from that fragment's context and the DialogListener passed in alongside it.
 */
package com.prilenix.leads.d_contact_editor.view.preview.dagger

import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class PreviewContactContextModule(private val mContext: PreviewContactFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): PreviewContactFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
