/*
 * Provides the category images fragment and an RxDialog built from its context and the listener.
 * Both are marked CategoryImageScope, so a component of that scope keeps one instance of each
 * instead of building one per request.
 */
package com.prilenix.leads.f_image.view.image_sections.dagger

import com.prilenix.leads.f_image.view.image_sections.CategoryImagesFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class CategoryImageContextModule(private val mContext: CategoryImagesFragment, private val mListener: DialogListener) {

    @Provides
    @CategoryImageScope
    fun provideCoreContext(): CategoryImagesFragment = mContext

    @Provides
    @CategoryImageScope
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
