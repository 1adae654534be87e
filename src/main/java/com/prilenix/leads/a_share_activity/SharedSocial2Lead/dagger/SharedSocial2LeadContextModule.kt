/*
 * Supplies the SharedSocial2LeadFragment and an RxDialog built from its context and the given
 * listener. The context property is read on each provideDialog call, so it reflects the fragment
 * at injection time.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead.dagger

import com.prilenix.leads.a_share_activity.SharedSocial2Lead.SharedSocial2LeadFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SharedSocial2LeadContextModule(private val mContext: SharedSocial2LeadFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SharedSocial2LeadFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
