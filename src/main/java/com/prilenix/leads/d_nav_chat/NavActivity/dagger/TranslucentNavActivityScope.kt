/*
 * Dagger scope annotation for the translucent navigation activity, kept in class files.
 */
package com.prilenix.leads.d_nav_chat.NavActivity.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class TranslucentNavActivityScope
