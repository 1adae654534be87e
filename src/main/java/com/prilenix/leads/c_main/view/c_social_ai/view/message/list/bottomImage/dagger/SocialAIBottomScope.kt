/*
 * Scope marker: bindings tagged with it live exactly once per SocialAIBottomComponent instance.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SocialAIBottomScope
