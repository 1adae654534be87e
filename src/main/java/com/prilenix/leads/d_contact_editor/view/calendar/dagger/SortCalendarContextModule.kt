/*
 * Dagger module for SortCalendarFragment that hands back the fragment it holds and creates a new
 * RxDialog, from the fragment's current context and the stored listener, on every provideDialog
 * call.
 */
package com.prilenix.leads.d_contact_editor.view.calendar.dagger

import com.prilenix.leads.d_contact_editor.view.calendar.SortCalendarFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SortCalendarContextModule(private val mContext: SortCalendarFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SortCalendarFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
