/*
 * Defines the Dagger scope annotation used by the team component and its context module, and nests
 * two integer constant sets for team relations. Each nested annotation, through IntDef, limits
 * annotated int values to its four constants, numbered 0 to 3.
 */
package com.prilenix.leads.d_orgs.team.dagger;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention (RetentionPolicy.CLASS)
public @interface TeamScope {

    // With SOURCE retention, this check exists only at compile and lint time; at runtime these are
    // plain ints.
    @Retention (RetentionPolicy.SOURCE)
    @IntDef({
            TeamRelationStatus.RELATION_STATUS_INVITED,
            TeamRelationStatus.RELATION_STATUS_ACTIVE,
            TeamRelationStatus.RELATION_STATUS_INACTIVE,
            TeamRelationStatus.RELATION_STATUS_REQUESTED,
    })
    @interface TeamRelationStatus {
        int RELATION_STATUS_INVITED=0;
        int RELATION_STATUS_ACTIVE=1;
        int RELATION_STATUS_INACTIVE=2;
        int RELATION_STATUS_REQUESTED=3;
    }

    // The relation types reuse the same 0 to 3 range as the statuses, so the IntDef annotation is
    // what tells the two sets apart.
    @Retention (RetentionPolicy.SOURCE)
    @IntDef({
            TeamRelationType.RELATION_OWNER,
            TeamRelationType.RELATION_CONTRIBUTOR,
            TeamRelationType.RELATION_OBSERVER,
            TeamRelationType.RELATION_NONE,
    })
    @interface TeamRelationType {
        int RELATION_OWNER=0;
        int RELATION_CONTRIBUTOR=1;
        int RELATION_OBSERVER=2;
        int RELATION_NONE=3;
    }



}
