/*
 * Exposes the landing preview fragment and an RxDialog for it to a Dagger graph, with no scope
 * annotation on either binding.
 */
package com.prilenix.leads.d_landing_editor.preview.dagger

import com.prilenix.leads.d_landing_editor.preview.PreviewFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class PreviewContextModule(private val mContext: PreviewFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): PreviewFragment = mContext

    /**
     * Each call constructs a new RxDialog from the fragment's current context and the stored
     * listener.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
