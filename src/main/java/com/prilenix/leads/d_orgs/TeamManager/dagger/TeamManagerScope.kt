/*
 * Declares a Dagger scope annotation kept in class files, whose companion holds a mutable string
 * value.
 */
package com.prilenix.leads.d_orgs.TeamManager.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class TeamManagerScope {
    companion object {
        var TEAM_DETAILS = "TEAM_DETAILS"
    }
}
