/*
 * Defines a custom injection scope annotation whose marker is kept in class files but is not
 * visible through reflection at run time.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value=RetentionPolicy.CLASS)
public @interface InvitedTabScope{}
