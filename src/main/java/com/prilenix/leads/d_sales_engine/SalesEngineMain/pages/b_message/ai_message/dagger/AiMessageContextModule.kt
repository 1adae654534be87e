/*
 * Supplies Dagger with the AiMessageFragment and an RxDialog made from its context and the
 * DialogListener given at construction.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.dagger

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.AiMessageFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class AiMessageContextModule(private val mContext: AiMessageFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): AiMessageFragment = mContext

    /**
     * With no scope annotation, this method returns a newly constructed RxDialog on every
     * invocation.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
