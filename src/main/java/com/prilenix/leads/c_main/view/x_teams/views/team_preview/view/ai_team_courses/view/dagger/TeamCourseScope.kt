/*
 * Declares a Dagger scope annotation that also carries a mutable CARD_LIMIT of 12 and a nested
 * source-only IntDef restricting click action codes to CARD_SHOW, which is 0.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.dagger

import androidx.annotation.IntDef
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class TeamCourseScope {

    companion object {

        var CARD_LIMIT = 12
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TeamCourseClickAction.CARD_SHOW)
    annotation class TeamCourseClickAction {

        companion object {

            const val CARD_SHOW = 0
        }
    }
}
