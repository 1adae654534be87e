/*
 * Final loading step. On success it opens the notification thread if the model reports a new
 * message from a notification, otherwise loads messages. On failure it hides the skeleton.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_expert.core

import kotlin.jvm.internal.Lambda

internal class GetMessagesNewEricMessageHandler(
    private val presenter: TeamExpertAIPresenter
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(resultComplete: Boolean) {
        if (resultComplete) {
            if (presenter.mModel.isNewMessageFromEricNotification()) {
                presenter.openEricNotificationThread()
            } else {
                presenter.messages()
            }
        } else {
            presenter.hideSkeleton()
        }
    }
}
