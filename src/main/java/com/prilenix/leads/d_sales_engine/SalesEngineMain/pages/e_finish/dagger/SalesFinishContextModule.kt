/*
 * Provides the SalesFinishFragment passed in and an RxDialog tied to it and the given listener.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.dagger

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.SalesFinishFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesFinishContextModule(private val mContext: SalesFinishFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SalesFinishFragment = mContext

    /**
     * Each call builds a new dialog from the fragment's current context, which is null if the
     * fragment is not attached.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
