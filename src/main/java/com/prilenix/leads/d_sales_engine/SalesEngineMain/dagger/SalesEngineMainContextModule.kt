/*
 * Supplies Dagger with the SalesEngineMainFragment and an RxDialog created from its context and
 * the given listener.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger

import com.prilenix.leads.d_sales_engine.SalesEngineMain.SalesEngineMainFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesEngineMainContextModule(private val mContext: SalesEngineMainFragment, private val mListener: DialogListener) {

    /**
     * Hands back the same fragment object the module was constructed with, on every call.
     */
    @Provides
    fun provideCoreContext(): SalesEngineMainFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
