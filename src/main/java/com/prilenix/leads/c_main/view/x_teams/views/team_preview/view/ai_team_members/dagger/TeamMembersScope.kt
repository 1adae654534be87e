/*
 * Declares a Dagger scope kept in class files, plus a nested IntDef that limits Int row types to
 * the four kinds used by the members list.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.dagger

import androidx.annotation.IntDef
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class TeamMembersScope {
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
            TeamMembersFieldID.EMPTY,
            TeamMembersFieldID.HEADER,
            TeamMembersFieldID.MEMBERS_LIST,
            TeamMembersFieldID.MEMBER,
            )
    /**
     * Source retention means this only guides lint checks. EMPTY is -1, below the content types 0
     * to 2.
     */
    annotation class TeamMembersFieldID {
        companion object {
            const val EMPTY = -1
            const val HEADER = 0
            const val MEMBERS_LIST = 1
            const val MEMBER = 2
        }
    }
}
