/*
 * Dagger scope that ties provided objects to one SocialAITopComponent's lifetime.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)

annotation class SocialAITopScope
