/*
 * Dagger module for the share menu fragment. Both bindings carry ShareMenuScope, so a component of
 * that scope reuses one RxDialog, built from the fragment's context and the given listener.
 */
package com.prilenix.leads.a_share_activity.ShareMenu.dagger

import com.prilenix.leads.a_share_activity.ShareMenu.ShareMenuFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ShareMenuContextModule(private val mContext: ShareMenuFragment, private val mListener: DialogListener) {

    @Provides
    @ShareMenuScope
    fun provideCoreContext(): ShareMenuFragment = mContext

    @Provides
    @ShareMenuScope
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
