/*
 * Dagger scope that ties the lead preview bindings to one component instance.
 */
package com.prilenix.leads.d_event_editor.view.lead.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class LeadPreviewScope
