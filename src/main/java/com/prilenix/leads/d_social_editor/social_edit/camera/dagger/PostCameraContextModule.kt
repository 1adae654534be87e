/*
 * Provides the PostCameraFragment passed in and an RxDialog built from its context and the given
 * listener.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera.dagger

import com.prilenix.leads.d_social_editor.social_edit.camera.PostCameraFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class PostCameraContextModule(private val mContext: PostCameraFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): PostCameraFragment = mContext

    /**
     * The context is read on each call and is null before the fragment attaches.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
