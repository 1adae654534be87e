/*
 * Marks bindings that live once per pending-tab component. CLASS retention keeps the annotation in
 * class files but hides it from runtime reflection.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface PendingTabScope {
}
