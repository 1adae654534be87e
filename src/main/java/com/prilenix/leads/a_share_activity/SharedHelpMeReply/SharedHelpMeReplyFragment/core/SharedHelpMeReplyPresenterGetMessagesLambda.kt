/*
 * Runs three presenter lookups one after another, each started only when the previous one reports
 * true: service account, then bots, then threads. A false from either of the first two shows the
 * social-not-available view instead.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

internal class SharedHelpMeReplyPresenterGetMessagesLambda(
    private val presenter: SharedHelpMeReplyPresenter
) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        presenter.getServiceAccount { status1 ->
            if (status1) {
                // check bots
                presenter.getBots { status2 ->
                    if (status2) {
                        // check thread
                        presenter.getThreads { status3 ->
                            presenter.mModel.setIsArchiveChat(!status3)
                            // initNewChat runs whatever getThreads reports, after the archive flag
                            // is set to the negated result; for example, false from getThreads
                            // gives setIsArchiveChat(true).
                            presenter.initNewChat()
                        }
                    } else {
                        presenter.mView.showSocialNotAvailable(true)
                    }
                }
            } else {
                presenter.mView.showSocialNotAvailable(true)
            }
        }
    }
}
