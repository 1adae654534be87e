/*
 * Exposes the About page fragment it is built with and creates an RxDialog from that fragment's
 * context and the DialogListener passed in.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.dagger

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.AboutFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class AboutContextModule(private val mContext: AboutFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): AboutFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
