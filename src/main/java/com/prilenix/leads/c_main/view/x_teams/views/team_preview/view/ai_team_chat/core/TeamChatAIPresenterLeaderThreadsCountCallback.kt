/*
 * Writes the leader message count into the given TextView once loading succeeds.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.core

import android.widget.TextView

internal class TeamChatAIPresenterLeaderThreadsCountCallback(
    private val announcementsCount: TextView,
    private val presenter: TeamChatAIPresenter
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success)
            // For example, 3 leader messages show "(3)". On failure the previous text stays.
            announcementsCount.text = "(${presenter.mModel.getLeaderMessagesSize()})"
    }
}
