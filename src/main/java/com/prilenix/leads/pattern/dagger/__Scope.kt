/*
 * Dagger scope annotation with binary retention and no members.
 */
package com.prilenix.leads.pattern.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class __Scope
