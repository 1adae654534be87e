/*
 * Supplies the local contacts activity, and a fresh RxDialog on it for each provideDialog call.
 * Each dialog is wired to the listener given when the module was built.
 */
package com.prilenix.leads.e_local_contacts.dagger

import com.prilenix.leads.e_local_contacts.LocalContactsActivity
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class LocalContactsContextModule(private val mContext: LocalContactsActivity, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): LocalContactsActivity = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext, mListener)
}
