/*
 * Declares a Dagger scope annotation for the Vinduard course player that is kept in class files.
 * It nests a source-only marker annotation holding the player action codes.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class VinduardCoursePlayerScope {

    @Retention(AnnotationRetention.SOURCE)
    annotation class PlayerAction {
        companion object {
            const val PLAY = 0
            const val PAUSE = 1
            const val STOP = 2
        }
    }

}
