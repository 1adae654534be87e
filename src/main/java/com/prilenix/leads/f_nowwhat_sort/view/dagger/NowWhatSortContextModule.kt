/*
 * Supplies the sort screen's graph with the fragment it was given, and with a new RxDialog built
 * from that fragment's context and the given DialogListener.
 */
package com.prilenix.leads.f_nowwhat_sort.view.dagger

import com.prilenix.leads.f_nowwhat_sort.view.NowWhatSortFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class NowWhatSortContextModule(private val mActivity: NowWhatSortFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): NowWhatSortFragment = mActivity

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mActivity.context, mListener)
}
