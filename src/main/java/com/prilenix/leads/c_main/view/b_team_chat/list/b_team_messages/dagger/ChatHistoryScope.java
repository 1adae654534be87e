/*
 * Declares a scope annotation kept in class files. It also groups constants: CHAT_TEAM, chat-type
 * strings, and sort-type ints 0 to 3. The two nested groups are retained only in source.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface ChatHistoryScope {

    String CHAT_TEAM = "CHAT_TEAM";

    @Retention(RetentionPolicy.SOURCE)
    @interface ChatType {
        String GROUP = "GROUP";
        String TEAM = "TEAM";
        String INDIVIDUAL = "INDIVIDUAL";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ChatSortType {
        int SORT_ALL = 0;
        int SORT_TEAM = 1;
        int SORT_GROUP = 2;
        int SORT_INDIVIDUAL = 3;
    }

}
