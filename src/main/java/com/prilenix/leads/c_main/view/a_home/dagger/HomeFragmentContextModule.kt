/*
 * Dagger module that returns the home fragment it stores and, on each call, builds a new RxDialog
 * from that fragment's context and the listener given at construction.
 */
package com.prilenix.leads.c_main.view.a_home.dagger

import com.prilenix.leads.c_main.view.a_home.HomeFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class HomeFragmentContextModule(private val mContext: HomeFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): HomeFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
