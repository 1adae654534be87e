/*
 * Supplies Dagger with the AI message preview fragment and an RxDialog made from its context and
 * listener.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.dagger

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.AiMessagePreviewFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class AiMessagePreviewContextModule(private val mContext: AiMessagePreviewFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): AiMessagePreviewFragment = mContext

    /**
     * DaggerAiMessagePreviewComponent wraps this in DoubleCheck, so it runs at most once per
     * component.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
