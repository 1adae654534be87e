/*
 * Turns a choice made on the compliance page for the original post into an activity result. Each
 * of the two post methods puts the text under its own extra key, sets RESULT_OK and finishes the
 * host activity, so the caller tells the action apart by which key is present. Error display calls
 * are forwarded to the fragment.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core

import android.app.Activity
import android.content.Intent

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.ComplianceDelegate
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.OriginalFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger.SocialAIPagerScope

class OriginalModel(
    private val mContext: OriginalFragment?,
    private val mApi: Api?,
    rxSharedPreferences: RxSharedPreferences?
):BaseModel(
    mContext!!.activity as RxAppCompatActivity?,
    rxSharedPreferences
){

    /**
     * The presenter fills this from the saved bundle before the view is built, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mListener: ComplianceDelegate

    override fun showErrorDialog(throwable: Throwable) {
        mContext!!.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext!!.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext!!.showErrorMessage(errorMessage)
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity. setResult comes before
     * finish so that the result is delivered to the caller.
     */
    fun reanalyzePost(text:String){
        if (mContext != null && mContext.activity != null) {
            val returnIntent = Intent()
            returnIntent.putExtra(SocialAIPagerScope.Names.COMPLIANCE_REANALYZE_ACTION, text)
            mContext.requireActivity().setResult(Activity.RESULT_OK, returnIntent)
            mContext.requireActivity().finish()
        }
    }

    fun updatePost(text:String){
        if (mContext != null && mContext.activity != null) {
            val returnIntent = Intent()
            returnIntent.putExtra(SocialAIPagerScope.Names.COMPLIANCE_CHECK_UPDATED_TEXT, text)
            mContext.requireActivity().setResult(Activity.RESULT_OK, returnIntent)
            mContext.requireActivity().finish()
        }
    }

}
