/*
 * Dagger scope annotation kept in compiled classes but not visible through runtime reflection.
 */
package com.prilenix.leads._base_leadsy.dialogs.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class DialogScope
