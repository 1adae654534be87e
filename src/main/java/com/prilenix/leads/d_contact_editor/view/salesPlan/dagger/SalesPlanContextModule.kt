/*
 * Dagger module supplying SalesPlanFragment and an RxDialog; the dialog takes the fragment's
 * context at call time, which is null while the fragment is unattached.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.dagger

import com.prilenix.leads.d_contact_editor.view.salesPlan.SalesPlanFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesPlanContextModule(private val mContext: SalesPlanFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SalesPlanFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
