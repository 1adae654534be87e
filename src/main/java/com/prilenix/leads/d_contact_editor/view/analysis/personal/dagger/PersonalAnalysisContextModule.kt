/*
 * Supplies the PersonalAnalysisFragment the module was built with and an RxDialog for it;
 * provideDialog reads the fragment's context only when called, so an unattached fragment passes a
 * null context to RxDialog.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger

import com.prilenix.leads.d_contact_editor.view.analysis.personal.PersonalAnalysisFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class PersonalAnalysisContextModule(private val mContext: PersonalAnalysisFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): PersonalAnalysisFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
