/*
 * Marks this screen's scoped bindings; it is kept in class files but is not visible to reflection.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ShortAnalysisScope
