/*
 * Holds one row of the team-preview list as a mutable object that the adapter reads and changes in
 * place. fieldType selects the layout and binding branch (0 header, 1 members section, 2 member),
 * and the expansion flags are flipped by click handlers and kept here across rebinds.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.list

import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem

class TeamMembersFieldItem {
    var fieldType: Int = 0

    var teamItem: NewTeamItem? = null
    var title: String = ""
    var value: String = ""
    var email: String = ""
    var isDescriptionExpanded: Boolean = false
    var isExpanded: Boolean = false
    var canExpanded: Boolean = false
    /**
     * Child rows of a section row; the adapter passes them to the nested list and treats null as
     * empty.
     */
    var prospectSectionsAdvanced: List<TeamMembersFieldItem>? = ArrayList()
    var expandedMenuFields: List<String>? = ArrayList()
    var isFree: Boolean = false

    /**
     * Leaves every other field at its default: empty strings, false flags, no team and empty
     * lists.
     */
    constructor(fieldType: Int) {
        this.fieldType = fieldType
    }

    constructor(fieldType: Int,
                teamItem: NewTeamItem?,
                title: String,
                value: String,
                email: String,
                isDescriptionExpanded: Boolean,
                isExpanded: Boolean,
                canExpanded: Boolean,
                prospectSectionsAdvanced: List<TeamMembersFieldItem>?,
                expandedMenuFields: List<String>?,
                isFree: Boolean) {
        this.fieldType = fieldType
        this.teamItem = teamItem
        this.title = title
        this.value = value
        this.email = email
        this.isDescriptionExpanded = isDescriptionExpanded
        this.isExpanded = isExpanded
        this.canExpanded = canExpanded
        this.prospectSectionsAdvanced = prospectSectionsAdvanced
        this.expandedMenuFields = expandedMenuFields
        this.isFree = isFree
    }
}
