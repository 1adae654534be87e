/*
 * Pairs a course card with an integer action code for the adapter's click stream.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.list

import com.prilenix.leads._base_leadsy.retrofit.model.teams.CoursesModel

class TeamCoursesActionModel(val card: CoursesModel, val action: Int)
