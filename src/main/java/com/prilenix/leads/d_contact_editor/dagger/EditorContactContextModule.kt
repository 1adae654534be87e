/*
 * Exposes the PreviewContactActivity it is built with and creates an RxDialog on the activity
 * itself, not a fragment's context, using the given listener.
 */
package com.prilenix.leads.d_contact_editor.dagger

import com.prilenix.leads.d_contact_editor.PreviewContactActivity
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class EditorContactContextModule(private val mContext: PreviewContactActivity, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): PreviewContactActivity = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext, mListener)
}
