/*
 * Keeps the ContactEnhancementInfo that the personal analysis screen displays and passes the three
 * error callbacks of BaseModel unchanged to PersonalAnalysisFragment. The activity handed to
 * BaseModel is read from the fragment once, at construction, and cast to RxAppCompatActivity, so
 * an unattached fragment passes a null activity.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactEnhancementInfo
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.analysis.personal.PersonalAnalysisFragment

/**
 * Holds the analysis shown; errors are forwarded to the fragment, which owns the dialog.
 */
class PersonalAnalysisModel(
    private val mContext: PersonalAnalysisFragment,
    rxSharedPreferences: RxSharedPreferences?
) : BaseModel(
    mContext.activity as RxAppCompatActivity?,
    rxSharedPreferences
) {

    /**
     * Set by PersonalAnalysisPresenter.init from the saved-state bundle when it holds the key, and
     * read by PersonalAnalysisView.initView; while null, the view sets neither title nor list.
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
}
