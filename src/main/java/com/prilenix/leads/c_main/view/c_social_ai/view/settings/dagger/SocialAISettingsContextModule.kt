/*
 * Dagger module for the settings fragment. It exposes that fragment and builds an RxDialog from
 * its context and listener.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger

import com.prilenix.leads.c_main.view.c_social_ai.view.settings.SocialAISettingsFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SocialAISettingsContextModule(private val mContext: SocialAISettingsFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SocialAISettingsFragment = mContext

    /**
     * The method has no scope, so every call returns a fresh dialog unless the component caches
     * it.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
