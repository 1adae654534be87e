/*
 * Gives Dagger the tracking preview fragment as passed in, plus an RxDialog built around it with
 * the supplied listener.
 */
package com.prilenix.leads.d_event_editor.view.tracking.dagger

import com.prilenix.leads.d_event_editor.view.tracking.TrackingPreviewFragment
import dagger.Module
import dagger.Provides
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

@Module
class TrackingPreviewContextModule(private val mContext: TrackingPreviewFragment, private val mListener: DialogListener) {

    @Provides
    fun provideCoreContext(): TrackingPreviewFragment = mContext

    /**
     * Reads the fragment's context at call time, and Android returns null there while the fragment
     * is detached.
     */
    @Provides
    fun provideDialog(): RxDialog = RxDialog(mContext.context, mListener)
}
