package com.prilenix.leads.d_orgs.team.team_members.view.active.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Описание: Кастомный Scope для ActiveTabComponent
 */

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface ActiveTabScope
{
}
