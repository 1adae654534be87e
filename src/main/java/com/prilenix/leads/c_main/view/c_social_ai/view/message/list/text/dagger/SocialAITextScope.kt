/*
 * Declares a Dagger scope annotation for the text screen, kept in class files by BINARY retention.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SocialAITextScope
