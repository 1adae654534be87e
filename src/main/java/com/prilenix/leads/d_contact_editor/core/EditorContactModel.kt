/*
 * Model for the contact pages activity that adds nothing to BaseModel except sending its three
 * error calls on to the activity's own error display methods.
 */
package com.prilenix.leads.d_contact_editor.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.PreviewContactActivity

/**
 * Error display is forwarded to the activity.
 */
class EditorContactModel(private val mContext: PreviewContactActivity,
                         rxSharedPreferences: RxSharedPreferences)
    : BaseModel(mContext, rxSharedPreferences) {

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    /**
     * The action code is passed through unchanged.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }
}
