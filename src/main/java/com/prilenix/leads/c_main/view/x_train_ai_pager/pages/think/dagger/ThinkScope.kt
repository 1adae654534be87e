/*
 * Custom Dagger scope annotation for the think page, kept in class files but not visible to
 * reflection at runtime.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ThinkScope
