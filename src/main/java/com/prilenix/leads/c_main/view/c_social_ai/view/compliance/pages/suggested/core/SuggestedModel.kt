/*
 * Carries out the suggested page's actions for the presenter. It forwards error reports to the
 * fragment and returns the edited post to the host activity as its result. The presenter sets
 * mListener before the view reads it.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core

import android.app.Activity
import android.content.Intent
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.ComplianceDelegate
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.SuggestedFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger.SocialAIPagerScope

/**
 * Requires a non-null fragment whose activity is an RxAppCompatActivity; otherwise construction
 * throws.
 */
class SuggestedModel(private val mContext: SuggestedFragment?, private val mApi: Api?, rxSharedPreferences: RxSharedPreferences?) : BaseModel(mContext!!.activity as RxAppCompatActivity, rxSharedPreferences) {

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
     * Puts the text under COMPLIANCE_CHECK_UPDATED_TEXT, sets RESULT_OK and finishes the activity.
     * If the fragment has no activity, nothing happens.
     */
    fun updatePost(text: String) {
        if (mContext?.activity != null){
            val intent = Intent()
            intent.putExtra(SocialAIPagerScope.Names.COMPLIANCE_CHECK_UPDATED_TEXT, text)
            mContext.requireActivity().setResult(Activity.RESULT_OK, intent)
            mContext.requireActivity().finish()
        }
    }
}
