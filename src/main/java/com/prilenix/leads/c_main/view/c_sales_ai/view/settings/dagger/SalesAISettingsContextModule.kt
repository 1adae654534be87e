/*
 * Offers injection the SalesAISettingsFragment held since construction, and each call to
 * provideDialog returns a new RxDialog built from that fragment's current context and the stored
 * listener.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger

import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.SalesAISettingsFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesAISettingsContextModule(private val mContext: SalesAISettingsFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SalesAISettingsFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
