/*
 * Dagger scope annotation, kept in class files but not visible to reflection.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SalesHowScope
