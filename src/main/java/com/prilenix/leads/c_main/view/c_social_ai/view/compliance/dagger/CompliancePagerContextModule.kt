/*
 * Brings the fragment and a DialogListener into the graph from outside. The fragment is bound as
 * itself, and each unscoped RxDialog request builds a new dialog on the fragment's context.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.CompliancePagerFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class CompliancePagerContextModule(private val context: CompliancePagerFragment, private val listener: DialogListener) {
    @Provides
    fun provideCoreContext(): CompliancePagerFragment = context

    @Provides
    fun provideDialog() = RxDialog(context.context, listener)
}
