/*
 * Dagger scope annotation that ties one instance of each scoped binding to one
 * NewTeamContentComponent.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class NewTeamContentScope {

    companion object {
        var CARD_LIMIT = 20
    }
}
