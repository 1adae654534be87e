/*
 * Defines a Dagger scope annotation whose BINARY retention keeps it in class files but hides it
 * from runtime reflection.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class AboutScope
