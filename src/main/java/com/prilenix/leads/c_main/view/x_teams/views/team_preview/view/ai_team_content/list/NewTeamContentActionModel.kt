/*
 * Event payload the adapter emits when a row is tapped, carrying the tapped section.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.list

import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection

class NewTeamContentActionModel(
    val contentSection: NewTeamContentSection
)
