/*
 * Declares the activity's Dagger scope annotation, stored in class files but invisible to
 * reflection.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SharedSocialAIActivityScope
