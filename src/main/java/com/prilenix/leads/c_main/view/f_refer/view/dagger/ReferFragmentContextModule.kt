/*
 * Dagger module that supplies ReferFragment and builds an RxDialog from its context and listener.
 */
package com.prilenix.leads.c_main.view.f_refer.view.dagger

import com.prilenix.leads.c_main.view.e_refer.ReferFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ReferFragmentContextModule(private val mContext: ReferFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ReferFragment = mContext

    /**
     * The context is fetched when this runs, and each call yields a new dialog.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
