/*
 * Gives the library component the SalesLibraryFragment passed in and an RxDialog made from that
 * fragment's context and the dialog listener.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.dagger

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.SalesLibraryFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SalesLibraryContextModule(private val mContext: SalesLibraryFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SalesLibraryFragment = mContext

    /**
     * Returns a new dialog on each call; the component caches the first one.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
