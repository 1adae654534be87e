/*
 * Gives the graph the industries fragment and builds a new RxDialog from its context on each
 * request. This needs the fragment to be attached at that point.
 */
package com.prilenix.leads.f_image.view.industry_chooser.dagger

import com.prilenix.leads.f_image.view.industry_chooser.IndustriesFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class IndustriesContextModule(private val mContext: IndustriesFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): IndustriesFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
