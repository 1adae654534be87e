/*
 * Holds the fragment and dialog listener passed in from outside and supplies them to the graph:
 * the fragment itself, and a new RxDialog built from the fragment's context and that listener.
 */
package com.prilenix.leads.f_notification_menu.view.dagger

import com.prilenix.leads.f_notification_menu.view.NotificationMenuFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class NotificationMenuContextModule(private val mContext: NotificationMenuFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): NotificationMenuFragment = mContext

    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
