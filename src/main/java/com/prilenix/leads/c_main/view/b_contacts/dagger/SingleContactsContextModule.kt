/*
 * Dagger module supplying the contacts fragment it holds and, on each call, a new RxDialog made
 * from that fragment's context as read at call time and the stored listener.
 */
package com.prilenix.leads.c_main.view.b_contacts.dagger

import com.prilenix.leads.c_main.view.b_contacts.SingleContactsFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SingleContactsContextModule(private val mContext: SingleContactsFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SingleContactsFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
