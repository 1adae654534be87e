/*
 * Declares a scope annotation kept in class files but not visible through runtime reflection.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface ContactActivityScope {

    int ANALYTIC_LIMIT = 20;
}
