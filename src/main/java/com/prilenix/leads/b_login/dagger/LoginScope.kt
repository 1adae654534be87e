/*
 * Dagger scope annotation for the login screen, which also nests the constants for the login start
 * action.
 */
package com.prilenix.leads.b_login.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class LoginScope {
    @Retention(AnnotationRetention.SOURCE)
    annotation class StartLoginScreenType {
        companion object {
            // Стартовый экран
            const val START_ACTION_EMPTY = 0
        }
    }
}
