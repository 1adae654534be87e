/*
 * Provides the SalesSuccessFragment passed in and an RxDialog made from it and the supplied
 * listener.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.dagger

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.SalesSuccessFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesSuccessContextModule(private val mContext: SalesSuccessFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SalesSuccessFragment = mContext

    /**
     * Each call builds a new dialog from the fragment's context at that moment, which is null
     * before attachment.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
