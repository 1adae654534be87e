/*
 * Scope annotation for splash bindings, stored in class files but not visible at runtime.
 */
package com.prilenix.leads.a_splash.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SplashScope
