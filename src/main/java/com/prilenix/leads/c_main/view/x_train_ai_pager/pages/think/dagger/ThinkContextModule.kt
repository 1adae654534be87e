/*
 * Hands the think page fragment to the graph and creates an RxDialog from the fragment's context
 * and the listener given to the constructor.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.dagger

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.ThinkFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ThinkContextModule(private val mContext: ThinkFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ThinkFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
