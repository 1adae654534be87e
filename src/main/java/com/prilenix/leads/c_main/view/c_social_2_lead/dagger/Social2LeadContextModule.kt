/*
 * Hands injection the Social2LeadFragment held since construction, and each call to provideDialog
 * creates a fresh RxDialog from the fragment's current context and the stored DialogListener.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.dagger

import com.prilenix.leads.c_main.view.c_social_2_lead.Social2LeadFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class Social2LeadContextModule(private val mContext: Social2LeadFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): Social2LeadFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
