/*
 * Declares a Dagger scope annotation, retained in bytecode but not visible to reflection.
 */
package com.prilenix.leads.a_input_activity.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
annotation class ContentInputServiceScope
