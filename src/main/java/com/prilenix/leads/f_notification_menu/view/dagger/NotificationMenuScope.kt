/*
 * Declares a Dagger scope annotation that is kept in class files but not visible at runtime.
 */
package com.prilenix.leads.f_notification_menu.view.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class NotificationMenuScope
