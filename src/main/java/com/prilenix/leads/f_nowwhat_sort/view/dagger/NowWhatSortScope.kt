/*
 * Declares a Dagger scope annotation for this screen, kept in class files but not visible at
 * runtime.
 */
package com.prilenix.leads.f_nowwhat_sort.view.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class NowWhatSortScope
