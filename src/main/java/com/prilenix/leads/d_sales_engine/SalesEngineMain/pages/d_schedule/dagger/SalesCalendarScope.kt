/*
 * Declares the sales calendar scope annotation and, nested inside it, a source-only annotation
 * whose companion holds two integer identifiers, 0 and 1.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationRetention.SOURCE

@Scope
@Retention(BINARY)
annotation class SalesCalendarScope {

    @Retention(SOURCE)
    annotation class SalesCalendarArrayID {
        companion object {
            const val SALES_CALENDAR_ZONE = 0

            const val SALES_CALENDAR_OBJECTIVE = 1
        }
    }

}
