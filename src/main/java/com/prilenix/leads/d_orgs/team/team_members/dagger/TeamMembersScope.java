/*
 * Marks a scope and also groups constants: string mode and item keys at the top level, and nested
 * annotations holding related int or string sets for member kinds, member modes and actions. The
 * nested types make the constants reachable as qualified names such as
 * TeamMembersScope.MembersId.MEMBERS_ACTIVE, and their SOURCE retention keeps those annotation
 * types out of the class files.
 */
package com.prilenix.leads.d_orgs.team.team_members.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface TeamMembersScope {
    //Mode
    String TEAM_MEMBERS = "TEAM_MEMBERS";
    String TEAM_DETAILS = "TEAM_DETAILS";
    String TEAM_ACTION = "TEAM_ACTION";
    String TEAM_CHAT = "TEAM_CHAT";


    //Items
    String MEMBERS_ITEMS = "MEMBERS_ITEMS";



    /**
     * Member kinds take the consecutive values 0, 1 and 2, so a new kind needs a number not
     * already taken here.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MembersId {
        int MEMBERS_ACTIVE = 0;
        int MEMBERS_INVITED = 1;
        int MEMBERS_PENDING = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface MemberMode {
        String MEMBERS_ACTIVE_MODE = "active";
        String MEMBERS_PENDING_MODE = "pending";
        String MEMBERS_INVITE_MODE = "invited";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface MemberAction {
        int MEMBERS_DELETE = 0;
        int MEMBERS_INVITE = 1;
    }

    /**
     * This set and MemberAction both use 0 and 1, so an int alone does not show which action set
     * it belongs to; the caller must know which set applies.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MemberPendingAction {
        int MEMBERS_REJECT = 0;
        int MEMBERS_APPROVE = 1;
    }
}
