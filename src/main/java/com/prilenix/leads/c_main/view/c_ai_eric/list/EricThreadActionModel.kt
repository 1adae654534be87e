/*
 * Wraps the thread a user tapped, which the adapter sends on its click stream.
 */
package com.prilenix.leads.c_main.view.c_ai_eric.list

import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamThreadResponseElement

class EricThreadActionModel(
    val thread: AiTeamThreadResponseElement
)
