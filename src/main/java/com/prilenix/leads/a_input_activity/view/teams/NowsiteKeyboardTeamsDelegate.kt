/*
 * Lets callers get the teams view and refresh it with a team list that may be null or empty.
 */
package com.prilenix.leads.a_input_activity.view.teams

import androidx.constraintlayout.widget.ConstraintLayout
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads.a_input_activity.core.ContentInputServiceModel

interface NowsiteKeyboardTeamsDelegate {
  fun getView(): ConstraintLayout
  fun updateByDefaultTeams(
    model: ContentInputServiceModel,
    teams: ArrayList<NewTeamItem>?,
    isOwnedTeamList: Boolean
  )
}
