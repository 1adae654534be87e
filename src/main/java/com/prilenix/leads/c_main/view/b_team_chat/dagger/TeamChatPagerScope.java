/*
 * Declares a scope annotation for the team chat pager and, nested inside it, the allowed tab
 * position constants.
 */
package com.prilenix.leads.c_main.view.b_team_chat.dagger;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface TeamChatPagerScope  {

    /**
     * IntDef lets lint flag any int that is not one of these four tab ids wherever TabType
     * annotates a parameter, field or return value. SOURCE retention drops the annotation after
     * compilation.
     */
    @IntDef({TabType.TEAM_ANNOUNCE_ID,TabType.TEAM_MESSAGES_ID ,  TabType.TEAM_CONTANT_ID, TabType.TEAM_JOINED_ID})
    @Retention(RetentionPolicy.SOURCE)
    @interface TabType {

        int TEAM_ANNOUNCE_ID = 0;
        int TEAM_MESSAGES_ID = 1;
        int TEAM_CONTANT_ID = 2;
        int TEAM_JOINED_ID = 3;

    }
}
