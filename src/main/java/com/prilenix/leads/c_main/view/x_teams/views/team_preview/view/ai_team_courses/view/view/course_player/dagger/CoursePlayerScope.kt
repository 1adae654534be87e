/*
 * Declares a Dagger scope annotation for the course player, with a nested IntDef that limits
 * annotated ints to the three player action constants.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.dagger

import androidx.annotation.IntDef

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class CoursePlayerScope {

    @IntDef(PlayerAction.PLAY, PlayerAction.PAUSE, PlayerAction.STOP)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlayerAction {

        companion object {
            const val PLAY = 0x00
            const val PAUSE = 0x01
            const val STOP = 0x02
        }

    }
}
