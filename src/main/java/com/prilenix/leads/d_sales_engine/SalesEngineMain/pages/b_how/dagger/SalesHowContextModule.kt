/*
 * Exposes the SalesHowFragment and an RxDialog for it, built with the stored listener, to a Dagger
 * graph.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.dagger

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.SalesHowFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesHowContextModule(private val mContext: SalesHowFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SalesHowFragment = mContext

    /**
     * Uses the fragment's context at the moment of the call, which is null while the fragment is
     * detached.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
