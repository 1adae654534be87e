/*
 * Binds SortContactsFragment for injection and builds an RxDialog from its context and the stored
 * DialogListener whenever provideDialog runs.
 */
package com.prilenix.leads.d_contact_editor.view.sort.dagger

import com.prilenix.leads.d_contact_editor.view.sort.SortContactsFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SortContactsContextModule(private val mContext: SortContactsFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SortContactsFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
