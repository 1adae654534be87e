/*
 * Scope marker; CLASS retention keeps it in class files but not at runtime.
 */
package com.prilenix.leads.f_share.Contact.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface ShareContactScope {
}
