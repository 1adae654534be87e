/*
 * Wraps the thread a user tapped so the adapter can emit it to click subscribers.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_expert.list

import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamThreadResponseElement

class TeamExpertAIThreadActionModel(
    val thread: AiTeamThreadResponseElement
)
