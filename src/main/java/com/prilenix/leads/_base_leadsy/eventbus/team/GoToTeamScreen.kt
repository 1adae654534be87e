/*
 * Carries a nullable team id and two read-only boolean flags.
 */
package com.prilenix.leads._base_leadsy.eventbus.team

class GoToTeamScreen(val teamID: Int?,
                     val isAvatar: Boolean,
                     val isNotificationEvent: Boolean)
