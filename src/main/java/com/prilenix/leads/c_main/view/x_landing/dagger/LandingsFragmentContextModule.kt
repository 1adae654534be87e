/*
 * Dagger module that supplies the landings fragment and makes an RxDialog from its context and
 * listener.
 */
package com.prilenix.leads.c_main.view.x_landing.dagger

import com.prilenix.leads.c_main.view.x_landing.LandingsFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class LandingsFragmentContextModule(private val mContext: LandingsFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): LandingsFragment = mContext

    /**
     * The method has no scope, so every request builds a new RxDialog unless the component caches
     * it.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
