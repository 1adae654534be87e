/*
 * Dagger module for the text fragment. It returns the fragment it was given and builds an RxDialog
 * from that fragment's context and listener.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.dagger

import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.SocialAITextFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class SocialAITextContextModule(private val fragment: SocialAITextFragment, private val dialogListener: DialogListener) {

    @Provides
    fun provideCoreContext(): SocialAITextFragment = fragment

    /**
     * The context is taken when this method runs, and each call makes a new dialog unless the
     * component caches it.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(fragment.context, dialogListener)
}
