/*
 * Dagger module binding EditContactFragment to itself and making an RxDialog per provideDialog
 * call; the fragment's context is read at that moment, so it is null unless the fragment is
 * attached.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.dagger

import com.prilenix.leads.d_contact_editor.view.preview.view.editor.EditContactFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class EditContactContextModule(private val mContext: EditContactFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): EditContactFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
