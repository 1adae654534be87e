/*
 * Declares a javax.inject scope annotation that is kept in class files but hidden from reflection.
 */
package com.prilenix.leads.d_social_editor.social_edit

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class PostCreatorScope
