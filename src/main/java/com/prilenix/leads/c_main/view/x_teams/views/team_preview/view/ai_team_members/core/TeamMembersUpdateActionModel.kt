/*
 * Mutable pair of a field ID and its new string value.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core

class TeamMembersUpdateActionModel(
    var fieldID: Int,
    var value: String
)
