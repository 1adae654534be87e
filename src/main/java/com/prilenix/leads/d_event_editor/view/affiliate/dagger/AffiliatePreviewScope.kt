package com.prilenix.leads.d_event_editor.view.affiliate.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * Scopes are plain annotations annotated with @Scope.
 *
 * Custom scopes are not a replacement of singleton scope, but allow us to define lifetime for
 * injected objects.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class AffiliatePreviewScope
