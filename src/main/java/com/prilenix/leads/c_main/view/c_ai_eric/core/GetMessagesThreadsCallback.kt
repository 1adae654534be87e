/*
 * On success, loads threads and hands the result to GetMessagesNotificationCallback; on failure
 * the chain stops after hiding the skeleton.
 */
package com.prilenix.leads.c_main.view.c_ai_eric.core

internal class GetMessagesThreadsCallback(private val presenter: EricAIPresenter) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (!success) {
            presenter.hideSkeleton()
            return
        }
        presenter.getThreads(GetMessagesNotificationCallback(presenter))
    }
}
