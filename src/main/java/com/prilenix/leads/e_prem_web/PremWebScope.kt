/*
 * Dagger scope annotation whose retention keeps it in binaries but hides it from reflection.
 */
package com.prilenix.leads.e_prem_web

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class PremWebScope
