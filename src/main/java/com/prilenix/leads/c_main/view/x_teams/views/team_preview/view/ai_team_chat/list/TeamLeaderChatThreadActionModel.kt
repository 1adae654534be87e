/*
 * Wraps a tapped leader thread, which may be null, with a flag marking a dismiss action.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.list

import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.NewLeaderMessageResponseItem

class TeamLeaderChatThreadActionModel(
    val thread: NewLeaderMessageResponseItem?,
    val actionDismiss: Boolean

)
