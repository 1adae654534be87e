/*
 * Provides the SalesCalendarFragment passed in and an RxDialog made from its context and the
 * supplied dialog listener.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.dagger

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.SalesCalendarFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesCalendarContextModule(private val mContext: SalesCalendarFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SalesCalendarFragment = mContext

    /**
     * The context is read at call time, so a call made before the fragment is attached passes null
     * to RxDialog.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
