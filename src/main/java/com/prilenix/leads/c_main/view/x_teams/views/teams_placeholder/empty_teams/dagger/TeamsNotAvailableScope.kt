/*
 * Defines a Dagger scope annotation that is stored in class files but is not visible through
 * reflection.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class TeamsNotAvailableScope
