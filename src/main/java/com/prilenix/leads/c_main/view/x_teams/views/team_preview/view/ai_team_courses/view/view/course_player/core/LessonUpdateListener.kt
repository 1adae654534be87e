/*
 * Lets the player start, stop and complete lesson progress tracking.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core

interface LessonUpdateListener {

    fun initProgressTrigger()

    fun disposeProgressTrigger()

    fun completeProgress()
}
