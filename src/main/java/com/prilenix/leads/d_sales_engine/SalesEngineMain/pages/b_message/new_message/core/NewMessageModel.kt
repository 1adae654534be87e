/*
 * Holds the state of the new-message screen and hands the finished message to one of two listener
 * types. The presenter sets either mNewListener or mListener, plus mMessage, before the view asks
 * for drop-down contents. The view then reports spinner positions, and saveNewMessage forwards the
 * title, message and both positions to the listener. In every method, mNewListener takes
 * precedence over mListener whenever it is initialized. Error display is delegated to the
 * fragment.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIMessageListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.NewMessageFragment

class NewMessageModel(
        private val mContext: NewMessageFragment, private val mApi: Api,
        rxSharedPreferences: RxSharedPreferences
) : BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {
    /**
     * Spinner positions. -1 means nothing has been chosen yet, and setDefValues restores that
     * value.
     */
    private var mSelectedLang: Int = -1
    private var mSelectedObjective: Int = -1
    lateinit var mListener: MessagesListener
    lateinit var mNewListener: SalesAIMessageListener
    lateinit var mMessage: String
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
     * Builds a new list for spinner 1 (languages) or 2 (objectives); any other ID gives an empty
     * list. A null array from mListener counts as empty. For spinner 2 the localized select string
     * is always appended last, so objectives [A, B, C] become four entries with the prompt at
     * index 3.
     */
    fun getDropDownListByID(tabID: Int): ArrayList<String> {
        var list = ArrayList<String>()
        when (tabID) {
            1 -> {
                if (::mNewListener.isInitialized) {
                    list.addAll(mNewListener.langArray)
                } else if (::mListener.isInitialized) {
                    list.addAll(mListener.langArray ?: arrayListOf())
                }
            }
            2 -> {
                if (::mNewListener.isInitialized) {
                    list.addAll(mNewListener.objectiveArray)
                } else if (::mListener.isInitialized) {
                    list.addAll(mListener.objectiveArray ?: arrayListOf())
                }
                list.add(SingletonContext.getString(R.string.select))
            }
        }
        return list
    }

    fun onSpinnerItemSelected(spinnerID: Int, position: Int) {
        when (spinnerID) {
            1 -> mSelectedLang = position
            2 -> mSelectedObjective = position
        }
    }

    /**
     * Reading mMessage throws if the presenter never set it. If neither listener is initialized,
     * nothing happens.
     */
    fun saveNewMessage(messageTitle: String) {
        if (::mNewListener.isInitialized) {
            mNewListener.createCopyMessage(messageTitle, mMessage, mSelectedLang, mSelectedObjective)
        } else if (::mListener.isInitialized) {
            mListener.createCopyMessage(messageTitle, mMessage, mSelectedLang, mSelectedObjective)
        }
    }

    fun setDefValues() {
        mSelectedLang = -1
        mSelectedObjective = -1
    }

    /**
     * True only when mListener was set; the view uses this to choose its colour scheme.
     */
    fun isSalesEngine(): Boolean = ::mListener.isInitialized
}
