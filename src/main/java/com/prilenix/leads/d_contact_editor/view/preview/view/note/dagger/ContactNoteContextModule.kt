/*
 * Hands ContactNoteFragment to the graph unchanged and constructs an RxDialog from the fragment's
 * context and the supplied DialogListener each time the dialog is requested.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note.dagger

import com.prilenix.leads.d_contact_editor.view.preview.view.note.ContactNoteFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ContactNoteContextModule(private val mContext: ContactNoteFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ContactNoteFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
