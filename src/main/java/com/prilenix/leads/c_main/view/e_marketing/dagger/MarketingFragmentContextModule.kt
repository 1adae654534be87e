/*
 * Dagger module that supplies the marketing fragment and builds an RxDialog from its context and
 * listener.
 */
package com.prilenix.leads.c_main.view.e_marketing.dagger

import com.prilenix.leads.c_main.view.e_marketing.MarketingFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class MarketingFragmentContextModule(private val mContext: MarketingFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): MarketingFragment = mContext

    /**
     * The method is unscoped, so caching the dialog, if any, is done by the component.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
