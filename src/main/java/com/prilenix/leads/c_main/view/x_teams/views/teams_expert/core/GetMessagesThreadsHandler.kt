/*
 * Middle loading step. On success it requests threads and hands off to the new-message step. On
 * failure it hides the skeleton.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_expert.core

import kotlin.jvm.internal.Lambda

internal class GetMessagesThreadsHandler(
    private val presenter: TeamExpertAIPresenter
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(resultComplete: Boolean) {
        if (resultComplete) {
            presenter.getThreads(GetMessagesNewEricMessageHandler(presenter))
        } else {
            presenter.hideSkeleton()
        }
    }
}
