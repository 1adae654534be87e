/*
 * Holds the analysis info for the presenter and view. It sends every error callback back to the
 * fragment and closes the host activity with RESULT_OK when the full analysis is requested.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactEnhancementInfo
import com.prilenix.leads._base_leadsy.view.BaseModel

/**
 * The activity is read once at construction, so it is null if the model is built while the
 * fragment is detached.
 */
class ShortAnalysisModel(
    private val mContext: ShortAnalysisFragment,
    rxSharedPreferences: RxSharedPreferences?
) : BaseModel(
    mContext.activity as RxAppCompatActivity?,
    rxSharedPreferences
) {


    /**
     * The presenter fills this from the init bundle. It stays null when no info was supplied.
     */
    var info: ContactEnhancementInfo? = null

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, type: Int) {
        mContext.showErrorDialog(throwable, type)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }


    fun getContext(): Context? {
        return mContext.context
    }


    /**
     * The activity check keeps requireActivity from throwing IllegalStateException after the
     * fragment has detached.
     */
    fun showFullContactAnalysis() {
        if (mContext.activity != null) {
            val intent = Intent()
            mContext.requireActivity().setResult(Activity.RESULT_OK, intent)
            mContext.requireActivity().finish()
        }
    }

}
