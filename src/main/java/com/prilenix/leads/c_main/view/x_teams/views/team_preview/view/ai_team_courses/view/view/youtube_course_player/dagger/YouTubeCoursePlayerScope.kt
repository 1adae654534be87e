/*
 * Defines the player's Dagger scope annotation. It holds a nested marker, kept only in source,
 * whose integer constants name the play, pause and stop actions.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class YouTubeCoursePlayerScope {
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlayerAction {
        companion object {
            const val PLAY = 0
            const val PAUSE = 1
            const val STOP = 2
        }
    }
}
