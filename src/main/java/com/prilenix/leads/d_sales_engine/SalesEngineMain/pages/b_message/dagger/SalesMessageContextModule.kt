/*
 * Provides the SalesMessageFragment passed in and an RxDialog built from its context and the given
 * DialogListener.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesMessageContextModule(private val mContext: SalesMessageFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SalesMessageFragment = mContext

    /**
     * Each call builds a new dialog from the fragment's current context, which is null until the
     * fragment is attached.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
