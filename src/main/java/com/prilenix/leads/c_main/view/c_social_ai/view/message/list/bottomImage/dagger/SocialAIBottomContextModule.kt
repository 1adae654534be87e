/*
 * Dagger module for the bottom-image fragment. It supplies the fragment and an RxDialog built from
 * its context and listener, both under SocialAIBottomScope.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.dagger

import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.SocialAIBottomFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SocialAIBottomContextModule(private val mContext: SocialAIBottomFragment, private val mListener: DialogListener) {

    @Provides
    @SocialAIBottomScope
    fun provideCoreContext(): SocialAIBottomFragment = mContext

    /**
     * The scope annotation makes the component keep one dialog per component instance instead of
     * calling this method again.
     */
    @Provides
    @SocialAIBottomScope
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
