/*
 * Dagger module for the improvements page. It hands out the fragment it was built with and makes
 * an RxDialog from that fragment's context and the given listener.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.dagger

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.ImprovementsFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ImprovementsContextModule(private val mContext: ImprovementsFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ImprovementsFragment = mContext

    /**
     * This method has no scope, so it builds a new RxDialog on each call unless the component
     * caches the result.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
