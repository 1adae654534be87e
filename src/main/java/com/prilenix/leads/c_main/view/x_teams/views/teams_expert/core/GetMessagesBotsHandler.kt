/*
 * After a successful earlier step, requests bots and chains to the threads step. A failure stops
 * the chain and hides the skeleton.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_expert.core

import kotlin.jvm.internal.Lambda

internal class GetMessagesBotsHandler(
    private val presenter: TeamExpertAIPresenter
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(resultComplete: Boolean) {
        if (resultComplete) {
            presenter.getBots(GetMessagesThreadsHandler(presenter))
        } else {
            presenter.hideSkeleton()
        }
    }
}
