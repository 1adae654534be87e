/*
 * Backs the language picker screen: it builds the fixed list of language names, reports the picked
 * one back to the host activity as a result, and forwards error display calls to the owning
 * fragment. The languages list stays empty until initLanguages runs, and setActivityResult is
 * called once a choice is made.
 */
package com.prilenix.leads.e_language_choose.view.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.e_language_choose.view.LanguageChooseFragment
import com.prilenix.leads.e_language_choose.view.dagger.LanguageChooseScope

class LanguageChooseModel(
    private val mContext: LanguageChooseFragment,
    rxSharedPreferences: RxSharedPreferences,
) : BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun getContext(): Context? {
        return mContext.context
    }

    var languages: MutableList<String> = ArrayList()
        private set

    /**
     * Adds one name per index below LANGUAGE_COUNT, so a count of 2 yields English and Français,
     * while indices past 3 add nothing; the initial capacity of 3 only sizes the list, and the new
     * list replaces languages on every call.
     */
    fun initLanguages(): List<String> {
        val cards: MutableList<String> = ArrayList(3)
        for (i in 0 until LanguageChooseScope.LANGUAGE_COUNT) {
            when (i) {
                0 -> cards.add("English")
                1 -> cards.add("Français")
                2 -> cards.add("Deutsch")
                3 -> cards.add("Español")
            }
        }
        languages = cards
        return languages
    }

    /**
     * Puts the name under the LANGUAGE key and marks the result OK; the !! throws if the activity
     * is null.
     */
    fun setActivityResult(language: String?) {
        val intent = Intent()
        intent.putExtra(LanguageChooseScope.LANGUAGE, language)
        activity!!.setResult(Activity.RESULT_OK, intent)
    }

}
