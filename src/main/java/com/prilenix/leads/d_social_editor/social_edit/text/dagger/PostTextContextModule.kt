/*
 * Dagger module holding a PostTextFragment and a DialogListener; it returns the fragment as is and
 * makes a new RxDialog from the fragment's context and that listener on each call.
 */
package com.prilenix.leads.d_social_editor.social_edit.text.dagger

import com.prilenix.leads.d_social_editor.social_edit.text.PostTextFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class PostTextContextModule(private val mContext: PostTextFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): PostTextFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
