/*
 * Declares a Dagger scope annotation, kept in class files but not at runtime.
 */
package com.prilenix.leads.b_login.view.c_confirm.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ConfirmScope
