/*
 * Declares a Dagger scope annotation kept in class files but not readable at runtime.
 */
package com.prilenix.leads.d_event_editor.view.tracking.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class TrackingPreviewScope
