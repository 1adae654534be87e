/*
 * Dagger scope annotation for the sort-calendar screen, kept in binary retention. Its companion
 * holds two string constants used as tag and date keys.
 */
package com.prilenix.leads.d_contact_editor.view.calendar.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SortCalendarScope {
    companion object {
        val SORT_CALENDAR_TAG = "SORT_CALENDAR_TAG"
        val SORT_CALENDAR_DATE = "SORT_CALENDAR_DATE"
    }
}
