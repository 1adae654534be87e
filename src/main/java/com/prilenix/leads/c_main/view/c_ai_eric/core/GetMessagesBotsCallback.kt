/*
 * On success, loads bots and passes GetMessagesThreadsCallback to continue the chain; on failure
 * it only hides the skeleton.
 */
package com.prilenix.leads.c_main.view.c_ai_eric.core

internal class GetMessagesBotsCallback(private val presenter: EricAIPresenter) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (!success) {
            presenter.hideSkeleton()
            return
        }
        presenter.getBots(GetMessagesThreadsCallback(presenter))
    }
}
