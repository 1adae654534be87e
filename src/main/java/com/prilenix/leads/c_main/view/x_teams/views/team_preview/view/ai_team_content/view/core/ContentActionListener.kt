/*
 * Declares a single callback for acting on one collage content item.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core

import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContent

interface ContentActionListener {

    fun contentActionCallback(item: CollageTeamContent)

}
