/*
 * Exposes the write page fragment it is built with and makes an RxDialog on that fragment's
 * context, reporting to the DialogListener passed in.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.dagger

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.WriteFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class WriteContextModule(private val mContext: WriteFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): WriteFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
