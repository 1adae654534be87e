/*
 * Declares the screen's Dagger scope and uses its companion for the screen's shared values: page
 * limits, view-type labels, the TEAM_ID key, and a click-action IntDef.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger

import androidx.annotation.IntDef
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class TeamCoursesScope {
  companion object {

    var SECTIONS_LIMIT = 20
    var CARD_LIMIT = 12

    var VIEW_COURSE = "Course"
    var VIEW_LESSON = "Lesson"

    var TEAM_ID = "TEAM_ID"
  }

  /**
   * At lint time this restricts annotated ints to CARD_SHOW (0); SOURCE retention keeps it out of
   * the compiled output.
   */
  @IntDef(TeamCoursesClickAction.CARD_SHOW)
  @Retention(AnnotationRetention.SOURCE)
  annotation class TeamCoursesClickAction {
    companion object {
      const val CARD_SHOW = 0
    }
  }
}
