/*
 * Holds the notification state for the marketing screen and forwards navigation and error display
 * to the owning MarketingFragment. The presenter fills the chat id and the two flags from the
 * saved bundle through the setters, then reads them to choose a starting section. Each show call
 * passes the state it needs along to the fragment, so the setters must run before the show calls
 * for that state to take effect.
 */
package com.prilenix.leads.c_main.view.e_marketing.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads.c_main.view.e_marketing.MarketingFragment

import kom.raw.base_app.utilits.RawTextUtils

class MarketingFragmentModel(
    private val mContext: MarketingFragment,
    rxSharedPreferences: RxSharedPreferences
): BaseActionModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {
    /**
     * Passed unchanged to all three message screens; it also decides whether init opens customer
     * messages first.
     */
    private var chatID: String? = null

    /**
     * Private and never reassigned in this class, so the content screens always receive false for
     * it.
     */
    private var isFromChat = false
    /**
     * Readable from outside, but only setNotificationNewSharedContent changes it; it is forwarded
     * to both content screens.
     */
    var isNeedShowSharedWithMe = false
        private set
    var isNeedSocial: Boolean = false
        private set

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun setNotificationChatId(chatID: String?) {
        this.chatID = chatID
    }

    fun setNotificationSuggestedReady(isReady: Boolean) {
        this.isNeedSocial = isReady
    }

    fun showSocial() {
        mContext.showSocial()
    }

    fun showTeamMessages() {
        mContext.showTeamMessages(chatID)
    }

    fun showCustomerMessages() {
        mContext.showCustomerMessages(chatID)
    }

    fun showSmsMessages() {
        mContext.showSmsMessages(chatID)
    }

    fun showCustomerContent() {
        mContext.showCustomerContent(isNeedShowSharedWithMe, isFromChat)
    }

    fun showJoinedContent() {
        mContext.showJoinedContent(isNeedShowSharedWithMe, isFromChat)
    }

    fun showWebsites() {
        mContext.showWebsites()
    }

    fun setNotificationNewSharedContent(isNewSharedContent: Boolean) {
        this.isNeedShowSharedWithMe = isNewSharedContent
    }

    /**
     * The presenter checks this before any other flag, so a chat id takes priority over the social
     * and shared-content notifications.
     */
    fun isNeedShowChatByID(): Boolean {
        return !RawTextUtils.isEmpty(chatID)
    }
}
