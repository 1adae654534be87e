/*
 * Provides the NavActivitysFragment and a listener-backed RxDialog for it to a Dagger graph.
 */
package com.prilenix.leads.d_nav_chat.activitys.dagger

import com.prilenix.leads.d_nav_chat.activitys.NavActivitysFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class NavActivitysContextModule(private val mContext: NavActivitysFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): NavActivitysFragment = mContext

    /**
     * Passes whatever context the fragment reports at call time, which is null before the fragment
     * is attached.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
