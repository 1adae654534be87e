package com.prilenix.leads.c_chat.view.chat_sort.core

import android.app.Activity

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_chat.view.chat_sort.ChatHistorySortFragment

import kom.raw.keyboard_events.util.KeyUtil

/**
 * Holds the pending sort choice and writes it to preferences only when apply is tapped.
 */
class ChatHistorySortModel

(private val mContext: ChatHistorySortFragment,
 rxSharedPreferences: RxSharedPreferences) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {


    // Stays in memory until saveNewSortStatus; it is 0 until a sort row is tapped.
    private var mNewSortStatus: Long = 0
    private var mSortStatusChosen = false

    /**
     * Local implementation of showing the error that pushes to Fragment
     */
    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    /**
     * Local implementation of showing the message that pushes to Fragment
     */
    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun hideSearchKeyboard(){
        // Does nothing while the fragment is detached.
        if (mContext.activity != null) {
            KeyUtil.hideKeyboard(mContext.activity!!)
        }
    }

    fun setNewSortStatus(newSortStatus: Long) {
        mNewSortStatus = newSortStatus
        mSortStatusChosen = true
    }

    // Skipped entirely when detached. Saves the value if a sort row was tapped, sets RESULT_OK for the caller, then leaves
    // the screen.
    fun saveNewSortStatus(){
        if (mContext.activity != null) {
            if (mSortStatusChosen) {
                setChatSortFilterSavedPreference(mNewSortStatus)
            }
            mContext.requireActivity().setResult(Activity.RESULT_OK)
            onBackPressedActivity()
        }
    }
}
