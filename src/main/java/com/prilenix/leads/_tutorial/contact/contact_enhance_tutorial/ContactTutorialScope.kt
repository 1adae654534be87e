/*
 * Custom Dagger scope annotation, kept in class files but invisible to runtime reflection.
 */
package com.prilenix.leads._tutorial.contact.contact_enhance_tutorial

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ContactTutorialScope
