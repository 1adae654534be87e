/*
 * Supplies the login-check fragment and an RxDialog built from that fragment's context and the
 * given listener to the dependency graph.
 */
package com.prilenix.leads.b_login.view._combined_login.dagger

import com.prilenix.leads.b_login.view._combined_login.LoginCheckFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class LoginCheckContextModule(private val mContext: LoginCheckFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): LoginCheckFragment = mContext

    /**
     * The fragment's context is read each time this runs, and Fragment.getContext returns null
     * while the fragment is not attached.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
