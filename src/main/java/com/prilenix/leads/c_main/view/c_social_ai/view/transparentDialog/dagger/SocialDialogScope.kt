/*
 * Custom Dagger scope annotation, kept in class files but not visible through runtime reflection.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SocialDialogScope
