/*
 * Supplies Dagger with the FindOrganizationFragment and an RxDialog made from its context and the
 * supplied DialogListener.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.dagger

import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.FindOrganizationFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class FindOrganizationContextModule(private val mContext: FindOrganizationFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): FindOrganizationFragment = mContext

    /**
     * With no scope annotation here, this method builds a separate RxDialog each time it is
     * invoked.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
