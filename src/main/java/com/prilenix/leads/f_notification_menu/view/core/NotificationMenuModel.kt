/*
 * Model for the notification menu that takes its activity and context from the fragment and hands
 * the three error callbacks back to it. The constructor casts the fragment's activity to
 * RxAppCompatActivity for BaseModel, so it has to be built while the fragment is attached to such
 * an activity.
 */
package com.prilenix.leads.f_notification_menu.view.core

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.f_notification_menu.view.NotificationMenuFragment

class NotificationMenuModel(private val mContext: NotificationMenuFragment, rxSharedPreferences: RxSharedPreferences) :
    BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    /**
     * Read from the fragment on each access, so it is null once the fragment is detached.
     */
    val context: Context?
        get() = mContext.context

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }
}
