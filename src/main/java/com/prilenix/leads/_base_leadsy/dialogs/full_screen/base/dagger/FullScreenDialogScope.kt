/*
 * Custom Dagger scope annotation; BINARY retention keeps it in class files but hides it from
 * runtime reflection.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen.base.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FullScreenDialogScope
