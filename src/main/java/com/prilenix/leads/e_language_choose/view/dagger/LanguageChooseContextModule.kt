/*
 * Binds the language-choosing fragment and a dialog to the graph. The dialog takes the fragment's
 * context at provide time, which Android returns as null unless the fragment is attached.
 */
package com.prilenix.leads.e_language_choose.view.dagger

import com.prilenix.leads.e_language_choose.view.LanguageChooseFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class LanguageChooseContextModule(private val mContext: LanguageChooseFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): LanguageChooseFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
