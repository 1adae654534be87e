/*
 * Dagger scope annotation, kept in class files but not at runtime.
 */
package com.prilenix.leads.d_landing_editor.preview.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class PreviewScope
