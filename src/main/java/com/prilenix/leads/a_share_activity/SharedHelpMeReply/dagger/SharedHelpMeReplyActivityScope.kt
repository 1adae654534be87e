/*
 * Dagger scope annotation for this screen, kept in class files but not visible through reflection.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class SharedHelpMeReplyActivityScope
