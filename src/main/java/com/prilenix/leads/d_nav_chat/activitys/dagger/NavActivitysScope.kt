/*
 * Declares a Dagger scope annotation retained in binaries, with a nested source-only annotation
 * whose constants number the list's row kinds: -1 empty, 0 header, 1 item, 2 footer.
 */
package com.prilenix.leads.d_nav_chat.activitys.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class NavActivitysScope {
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class NavActivitiesFieldID {
        companion object {
            const val EMPTY = -1
            const val HEADER = 0
            const val ACTIVITY_ITEM = 1
            const val FOOTER = 2
        }
    }
}
