/*
 * Dagger scope annotation; BINARY retention keeps it in class files but hides it from runtime
 * reflection.
 */
package com.prilenix.leads.x_Test.test

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SalesEngineScope
