/*
 * Provides the NewMessageFragment passed in and an RxDialog built from its context and the given
 * listener.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.dagger

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.NewMessageFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class NewMessageContextModule(private val mContext: NewMessageFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): NewMessageFragment = mContext

    /**
     * The context is read when the dialog is built, and it is null while the fragment is detached.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
