/*
 * Dagger module for the suggested page that supplies its fragment and makes an RxDialog from that
 * fragment's context and listener.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.dagger

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.SuggestedFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SuggestedContextModule(private val mContext: SuggestedFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SuggestedFragment = mContext

    /**
     * DaggerSuggestedComponent wraps this binding in DoubleCheck, so the fragment receives a
     * single dialog per component.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
