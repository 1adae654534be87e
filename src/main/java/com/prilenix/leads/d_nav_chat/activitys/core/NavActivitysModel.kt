/*
 * Holds the selected navigation id and gives the presenter its network calls, keyboard hiding and
 * list building, while sending every error display back to the owning fragment. The fragment's
 * activity is cast to RxAppCompatActivity for the base class, so the fragment must be attached
 * when this model is built.
 */
package com.prilenix.leads.d_nav_chat.activitys.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.SessionDataItem
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads.d_nav_chat.activitys.NavActivitysFragment
import com.prilenix.leads.d_nav_chat.activitys.list.NavActivitysFieldItem
import kom.raw.keyboard_events.util.KeyUtil

class NavActivitysModel(private val mContext: NavActivitysFragment,
                        private val apiServiceHolder: APIServiceHolder,
                        rxSharedPreferences: RxSharedPreferences)
    : BaseActionModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    var mNavID: Int? = null

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun setNavID(navID: Int) {
        this.mNavID = navID
    }

    /**
     * Both requests send the account token as a bearer header. The !! throws if apiEastus returns
     * null.
     */
    fun getNavActivities() = apiServiceHolder.apiEastus()!!.getNavActivities("Bearer $tokenAccountInstance", accountEmailTimestampInstance)

    fun getTeam() = apiServiceHolder.apiEastus()!!.getNewTeam("Bearer $tokenAccountInstance", 0)

    fun hideSearchKeyboard() {
        if (mContext.activity != null) KeyUtil.hideKeyboard(mContext.activity!!)
    }

    fun getContext() = mContext.context

    /**
     * Each session item becomes a type 1 row and a single type 2 row ends the list, so three items
     * give four rows. Null or empty input gives an empty list with no closing row.
     */
    fun getNavActivities(prospects: List<SessionDataItem?>?): List<NavActivitysFieldItem> {
        val layoutsList = mutableListOf<NavActivitysFieldItem>()
        if (prospects != null && prospects.isNotEmpty()) {
            for (prospect in prospects)
                layoutsList.add(NavActivitysFieldItem(1, prospect))
            layoutsList.add(NavActivitysFieldItem(2, null))
        }
        return layoutsList
    }
}
