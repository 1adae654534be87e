/*
 * Carries one card event to subscribers: the lesson, which may be null, and a lint-checked
 * TeamCourseClickAction code.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.list

import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.dagger.TeamCourseScope.TeamCourseClickAction

class TeamCourseActionModel(val card: LessonModel?, @TeamCourseClickAction val action: Int)
