/*
 * Marks the per-component lifetime of team-content bindings and also carries shared constants;
 * fields declared in an annotation type are implicitly public static final.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface TeamContentScope {
    /*
    VALUES
     */
    int SPAN_COUNT = 3;
    String OWNER_TEAM = "OWNER_TEAM";
    String AVAILABLE_ORGANIZATION = "AVAILABLE_ORGANIZATION";

    /*
    CARD id
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CardId {
        /**
         * SOURCE retention keeps these nested annotations out of class files; their int fields are
         * compile-time constants copied into each use, and card ids 0 to 4 are all distinct.
         */
        int ROYALTIE_LANDING_PAGE = 2;
        int ROYALTIE_CARD = 1;
        int UPLINE_LANDING_PAGE = 4;
        int UPLINE_CARD = 3;
        int INIGO_CARD = 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface TeamViewType {
        int TEAM_CARD = 0;
        int TEAM_ADD_CARD = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface UpdateTeamAction {
        int TEAM_CREATED = 0;
        int TEAM_JOINED = 1;
    }

}
