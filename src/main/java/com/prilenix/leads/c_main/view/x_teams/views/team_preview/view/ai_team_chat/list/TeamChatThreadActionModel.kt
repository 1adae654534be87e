/*
 * Carries the thread a user tapped, or null, as one event through the click subject.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.list

import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamThreadResponseElement

class TeamChatThreadActionModel(
    val thread: AiTeamThreadResponseElement?
)
