/*
 * Keeps an in-memory, insertion-ordered list of VelcroToken entries for the about page and sends
 * error display to the owning AboutFragment. The presenter adds tokens through addVelcro, the view
 * reads the live list through getVelcroArray, and getScoreArray turns the tokens into strings for
 * saving.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model.home.VelcroToken
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAiDelegate
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.AboutFragment

class AboutModel constructor(private val mContext: AboutFragment,
                             private val mApi: Api,
                             rxSharedPreferences: RxSharedPreferences
) : BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    /**
     * Set by AboutPresenter.init from saved state; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListener: TrainAiDelegate

    private val velcroTokens = ArrayList<VelcroToken>()

    /**
     * All three error overrides pass straight through to the fragment.
     */
    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    /**
     * Builds a new list, so callers can change the result without touching velcroTokens; an empty
     * model gives an empty list.
     */
    fun getScoreArray(): ArrayList<String> {
        val newArrayScore = java.util.ArrayList<String>()
        for (score in velcroTokens!!) {
            newArrayScore.add(score.getVelcroToken())
        }
        return newArrayScore
    }

    /**
     * Returns the live list itself, so a caller's changes alter the model's state.
     */
    fun getVelcroArray(): ArrayList<VelcroToken> {
        return velcroTokens
    }

    /**
     * Duplicates are allowed, and each call appends to the end.
     */
    fun addVelcro(velcroToken: String){
        velcroTokens.add(VelcroToken(velcroToken))
    }

    /**
     * Removes only the first element equal to the argument; if none matches, nothing changes.
     */
    fun removeVelcro(velcroToDelete: VelcroToken){
        velcroTokens.remove(velcroToDelete)
    }

}
