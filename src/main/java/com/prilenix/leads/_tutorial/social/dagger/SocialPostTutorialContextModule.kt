/*
 * Dagger module for the social-post tutorial activity. Neither binding is scoped, so every request
 * for RxDialog builds a new one around the same activity and listener.
 */
package com.prilenix.leads._tutorial.social.dagger

import com.prilenix.leads._tutorial.social.SocialPostTutorialActivity
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SocialPostTutorialContextModule(private val mContext: SocialPostTutorialActivity, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SocialPostTutorialActivity = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext, mListener)
}
