/*
 * Declares a Dagger scope annotation kept in class files. Its companion holds a page size and
 * string keys for the teams screen.
 */
package com.prilenix.leads.c_main.view.x_teams.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class TeamsScope {

    companion object {

        /**
         * These companion values are var, so any caller can change them at runtime.
         */
        var TEAMS_PAGE_SIZE = 100
        var NOTIFICATION_TEAM_ID = "NOTIFICATION_TEAM_ID"
        var IS_NOTIFICATION_EVENT = "IS_NOTIFICATION_EVENT"
        var EVENT_TEAM_ID = "EVENT_TEAM_ID"
        var IS_EXPERT_EVENT = "IS_EXPERT_EVENT"
        var DEEP_LINK_COURSE_ROUTE = "DEEP_LINK_COURSE_ROUTE"
    }
}
