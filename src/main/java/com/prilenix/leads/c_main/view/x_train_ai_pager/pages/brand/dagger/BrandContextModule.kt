/*
 * Supplies the brand page fragment to the graph and builds an RxDialog on its context with the
 * listener held in dialogListener.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.dagger

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.BrandFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class BrandContextModule(private val mContext: BrandFragment, private val dialogListener: DialogListener) {

    @Provides
    fun provideCoreContext(): BrandFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, dialogListener)
}
