/*
 * Holds the sort screen's state and exit action on top of BaseModel. It is built from the
 * fragment, whose activity is cast to RxAppCompatActivity and may be null at that point. Error
 * reporting is forwarded back to the fragment's handlers.
 */
package com.prilenix.leads.f_nowwhat_sort.view.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.f_nowwhat_sort.view.NowWhatSortFragment

class NowWhatSortModel(private val mContext: NowWhatSortFragment, rxSharedPreferences: RxSharedPreferences)
    : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * The presenter sets this to true after any checkbox toggle; nothing in this class sets it
     * back to false.
     */
    var isSortChanged = false

    override fun showErrorDialog(throwable: Throwable) = mContext.showErrorDialog(throwable)

    override fun showErrorDialog(throwable: Throwable, action: Int) = mContext.showErrorDialog(throwable, action)

    override fun showErrorMessage(errorMessage: String) = mContext.showErrorMessage(errorMessage)

    // -------------------------------------- //
    // ------------- CONTEXT ---------------- //
    // -------------------------------------- //

    fun getContext(): Context? = mContext.context

    // -------------------------------------- //
    // ------------- ACTIONS ---------------- //
    // -------------------------------------- //

    internal fun doFilterEvents() {
        // The activity result is set only when a switch was toggled; without a change the screen
        // goes back with no result set.
        if (isSortChanged)
            getActivity()!!.setResult(Activity.RESULT_OK, Intent())
        onBackPressedActivity()
    }

}
