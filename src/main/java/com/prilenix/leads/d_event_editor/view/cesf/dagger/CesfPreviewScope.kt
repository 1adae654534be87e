package com.prilenix.leads.d_event_editor.view.cesf.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scope For View

 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class CesfPreviewScope
