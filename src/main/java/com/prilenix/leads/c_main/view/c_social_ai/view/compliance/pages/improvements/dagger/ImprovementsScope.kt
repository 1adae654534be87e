/*
 * Custom Dagger scope annotation, kept in the compiled binary, for bindings meant to live once per
 * improvements graph.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ImprovementsScope
