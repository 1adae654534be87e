/*
 * Declares a Dagger scope annotation kept in class files, and also serves as a namespace for
 * integer tab ids and string constants.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger

import javax.inject.Scope

@Retention(AnnotationRetention.BINARY)
@Scope
annotation class TeamContentScope {

    /**
     * Source retention only, so this marker is gone after compilation; its four ids run from 0 to
     * 3.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TabType {
        companion object {
            const val TEAM_ANNOUNCE_ID = 0
            const val TEAM_MESSAGES_ID = 1
            const val TEAM_CONTANT_ID = 2
            const val TEAM_JOINED_ID = 3
        }
    }

    companion object {
        var OWNER_TEAM = "OWNER_TEAM"
        var AVAILABLE_ORGANIZATION = "AVAILABLE_ORGANIZATION"
        var SHOW_SHARED_CONTENT = "SHOW_SHARED_CONTENT"
        var SHARED_CHAT_ITEM = "SHARED_CHAT_ITEM"
        var FROM_CHAT_SHARED = "FROM_CHAT_SHARED"
    }
}
