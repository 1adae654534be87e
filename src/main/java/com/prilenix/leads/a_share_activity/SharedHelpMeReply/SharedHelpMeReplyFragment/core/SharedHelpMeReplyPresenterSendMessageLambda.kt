/*
 * After a successful send, clears the model's isNewThread flag. A false result leaves the flag
 * unchanged.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

internal class SharedHelpMeReplyPresenterSendMessageLambda(
    private val presenter: SharedHelpMeReplyPresenter
) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if (status) {
            presenter.mModel.isNewThread = false
        }
    }
}
