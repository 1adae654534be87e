/*
 * Provides ContactListFragment as given and a freshly built RxDialog tied to its context and
 * listener; repeated provideDialog calls produce separate dialogs unless the component caches the
 * result.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.dagger

import com.prilenix.leads.d_contact_editor.view.preview.view.list.ContactListFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ContactListContextModule(private val mContext: ContactListFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ContactListFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
