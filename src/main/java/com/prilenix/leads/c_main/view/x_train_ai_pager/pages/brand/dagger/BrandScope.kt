/*
 * Dagger scope annotation, stored in class files but hidden from runtime reflection.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class BrandScope
