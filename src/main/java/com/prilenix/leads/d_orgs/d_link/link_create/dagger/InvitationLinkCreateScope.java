/*
 * Scope annotation for this screen, kept in class files but not visible at runtime.
 */
package com.prilenix.leads.d_orgs.d_link.link_create.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface InvitationLinkCreateScope {
}
