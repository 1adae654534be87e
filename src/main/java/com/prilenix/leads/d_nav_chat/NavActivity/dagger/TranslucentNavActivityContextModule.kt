/*
 * Supplies Dagger with the TranslucentNavActivity instance and an RxDialog tied to it and the
 * given listener.
 */
package com.prilenix.leads.d_nav_chat.NavActivity.dagger

import com.prilenix.leads.d_nav_chat.NavActivity.TranslucentNavActivity
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class TranslucentNavActivityContextModule(private val mContext: TranslucentNavActivity, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): TranslucentNavActivity = mContext

    /**
     * Passes the instance itself as the dialog's context argument, unlike the fragment modules
     * that read a context property.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext, mListener)
}
