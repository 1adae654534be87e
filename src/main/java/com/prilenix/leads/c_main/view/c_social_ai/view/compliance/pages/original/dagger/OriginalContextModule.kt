/*
 * Dagger module for the original page. It exposes its fragment and builds an RxDialog from the
 * fragment's context and listener.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.dagger

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.OriginalFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class OriginalContextModule(private val mContext: OriginalFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): OriginalFragment = mContext

    /**
     * The context is fetched at call time, and each call yields a fresh dialog.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
