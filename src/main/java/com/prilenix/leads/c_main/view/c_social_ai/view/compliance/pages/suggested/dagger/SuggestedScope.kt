/*
 * Custom Dagger scope annotation; BINARY retention keeps it in class files, not reflection.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SuggestedScope
