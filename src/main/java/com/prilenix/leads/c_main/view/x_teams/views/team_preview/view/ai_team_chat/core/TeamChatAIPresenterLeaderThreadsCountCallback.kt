package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.core

import android.widget.TextView

internal class TeamChatAIPresenterLeaderThreadsCountCallback(
    private val announcementsCount: TextView,
    private val presenter: TeamChatAIPresenter
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1)
            // On false the old text stays; a size of 3 shows "(3)".
            announcementsCount.text = "(${presenter.mModel.getLeaderMessagesSize()})"
    }
}
