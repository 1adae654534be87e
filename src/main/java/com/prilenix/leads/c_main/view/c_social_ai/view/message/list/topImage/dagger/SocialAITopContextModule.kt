/*
 * Dagger module for the top-image fragment. It supplies the fragment and an RxDialog from its
 * context and listener, both bound to SocialAITopScope.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.dagger

import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.SocialAITopFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SocialAITopContextModule(private val mContext: SocialAITopFragment, private val mListener: DialogListener) {

    @Provides
    @SocialAITopScope
    fun provideCoreContext(): SocialAITopFragment = mContext

    /**
     * Because of the scope, the component holds one dialog per component instance rather than
     * building one per request.
     */
    @Provides
    @SocialAITopScope
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
