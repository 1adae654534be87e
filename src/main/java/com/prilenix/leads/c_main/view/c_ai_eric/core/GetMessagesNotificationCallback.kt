/*
 * Ends the bots-then-threads load chain: on success it opens the Eric notification thread if the
 * model reports a new message from it, else loads messages.
 */
package com.prilenix.leads.c_main.view.c_ai_eric.core

internal class GetMessagesNotificationCallback(private val presenter: EricAIPresenter) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // Any failure stops the chain after hiding the skeleton.
        if (!success) {
            presenter.hideSkeleton()
            return
        }
        if (presenter.mModel.isNewMessageFromEricNotification()) {
            presenter.openEricNotificationThread()
        } else {
            presenter.messages()
        }
    }
}
