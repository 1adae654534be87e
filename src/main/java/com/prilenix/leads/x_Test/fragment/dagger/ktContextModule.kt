/*
 * Dagger module that hands out the ktFragment it was built with and an RxDialog using that
 * fragment's context and mListener.
 */
package com.prilenix.leads.x_Test.fragment.dagger

import com.prilenix.leads.x_Test.fragment.ktFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ktContextModule(private val mContext: ktFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ktFragment = mContext

    /**
     * The method has no scope annotation, so each injection builds a new RxDialog.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
