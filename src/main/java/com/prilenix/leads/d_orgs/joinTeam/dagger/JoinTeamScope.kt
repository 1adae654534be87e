/*
 * Dagger scope annotation for the join-team screen; its companion holds the member-status strings
 * the team list compares against.
 */
package com.prilenix.leads.d_orgs.joinTeam.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class JoinTeamScope {
    companion object {
        var TEAM_STATUS_NONE = "none"
        var TEAM_STATUS_MEMBER = "Member"
    }
}
