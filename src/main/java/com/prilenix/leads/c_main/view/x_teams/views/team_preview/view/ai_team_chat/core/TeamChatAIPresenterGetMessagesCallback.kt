/*
 * Runs the chat presenter's startup loading as a chain of nested callbacks, where each step starts
 * only inside the previous step's callback. After the threads load, it picks which screen to show
 * and always refreshes the announcement and leader-message UI.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.core

// Loads service account, bots, threads and leader notifications one after another
internal class TeamChatAIPresenterGetMessagesCallback(
    private val presenter: TeamChatAIPresenter
) : (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored. If the service account fails to load, the chain stops and
     * only the skeleton is hidden.
     */
    override fun invoke(p1: Boolean) = presenter.getServiceAccount { success ->
        if (success)
            presenter.getBots { success ->
                if (success)
                    // If threads fail to load, threadsLoaded is false, but leader notifications
                    // are still fetched. Their result is ignored.
                    presenter.getThreads { threadsLoaded ->
                        presenter.getLeaderNotificationMessages {
                            if (threadsLoaded) {
                                // The Eric notification is checked first and takes precedence. A
                                // regular new message logs the statistic and opens the messages. A
                                // leader announcement only hides the skeleton.
                                if (presenter.mModel.isNewMessageFromEricNotification()) {
                                    presenter.openEricNotificationThread()
                                } else if (!presenter.mModel.isLeaderChatAnnouncementNotification()) {
                                    presenter.mModel.addStatisticList("Team Chat/Announcement List/New Message")
                                    presenter.messages()
                                } else {
                                    presenter.hideSkeleton()
                                }
                            } else {
                                presenter.hideSkeleton()
                            }
                            // Runs after every threads attempt, whether it succeeded or failed, so
                            // announcements and leader visibility are always refreshed.
                            presenter.initAnnouncementsThreads()
                            presenter.mView.updateLeaderMessageVisibility(presenter.mModel)
                        }
                    }
                else
                    presenter.hideSkeleton()
            }
        else
            presenter.hideSkeleton()
    }
}
