/*
 * Dagger module that supplies the content list fragment and creates an RxDialog from that
 * fragment's context, read when provideDialog runs, plus the listener passed in.
 */
package com.prilenix.leads.c_content.content_list.dagger

import com.prilenix.leads.c_content.content_list.ContentFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ContentContextModule(private val mContext: ContentFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ContentFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
