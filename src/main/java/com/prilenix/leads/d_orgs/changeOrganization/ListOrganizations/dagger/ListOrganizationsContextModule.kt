/*
 * Hands the ListOrganizationsFragment and an RxDialog using its context and the given listener to
 * a Dagger graph.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.dagger

import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.ListOrganizationsFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ListOrganizationsContextModule(private val mContext: ListOrganizationsFragment, private val mListener: DialogListener) {

    /**
     * Returns the exact fragment passed to the constructor, so other bindings can depend on it by
     * type.
     */
    @Provides
    fun provideCoreContext(): ListOrganizationsFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
