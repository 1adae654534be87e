/*
 * Gives the graph the source list fragment and an RxDialog made with its current context and the
 * listener. The dialog should be provided only after the fragment is attached to its host.
 */
package com.prilenix.leads.e_list_source.view.dagger

import com.prilenix.leads.e_list_source.view.SourceListFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SourceListContextModule(private val mContext: SourceListFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SourceListFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
