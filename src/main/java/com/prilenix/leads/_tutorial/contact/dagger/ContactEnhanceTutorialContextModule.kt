/*
 * Dagger module for the contact-enhance tutorial. It hands out the activity given at construction
 * and builds an RxDialog from that same activity and the given listener.
 */
package com.prilenix.leads._tutorial.contact.dagger

import com.prilenix.leads._tutorial.contact.ContactEnhanceTutorialActivity
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class ContactEnhanceTutorialContextModule(private val mContext: ContactEnhanceTutorialActivity, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): ContactEnhanceTutorialActivity = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext, mListener)
}
