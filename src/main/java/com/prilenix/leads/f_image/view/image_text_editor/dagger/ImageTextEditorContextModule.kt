/*
 * Exposes the text editor fragment and an RxDialog made from its current context and the listener.
 * The dialog must be provided while the fragment is attached, since an unattached fragment returns
 * a null context.
 */
package com.prilenix.leads.f_image.view.image_text_editor.dagger

import com.prilenix.leads.f_image.view.image_text_editor.ImageTextEditorFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ImageTextEditorContextModule(private val mContext: ImageTextEditorFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ImageTextEditorFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
