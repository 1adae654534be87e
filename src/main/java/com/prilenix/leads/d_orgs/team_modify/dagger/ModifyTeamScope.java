/*
 * Scope annotation that marks the team-modification component. It also holds two string key
 * constants and a source-only annotation listing three integer type codes.
 */
package com.prilenix.leads.d_orgs.team_modify.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface ModifyTeamScope {

    /**
     * Both keys are plain string constants equal to their own names.
     */
    String TEAM_MODIFY_ID = "TEAM_MODIFY_ID";
    String TEAM_MODIFY_OBJECT = "TEAM_MODIFY_OBJECT";

    /**
     * Source retention only: the codes 0, 1 and 2 are plain ints at runtime, and callers compare
     * them as numbers.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TeamModifyType {
        int TEAM_CREATE = 0;
        int ACCOUNT_EDIT = 1;
        int TEAM_EDIT = 2;
    }
}
