/*
 * Declares a Dagger scope annotation that is kept in class files but is not visible at runtime.
 */
package com.prilenix.leads.d_orgs.d_invite.invite.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface InviteScope {}
