/*
 * Declares the landing screen's Dagger scope. It also holds the int constants for card click
 * actions and two mutable numeric settings kept in its companion.
 */
package com.prilenix.leads.c_main.view.x_landing.dagger

import androidx.annotation.IntDef
import javax.inject.Scope

/**
 * Scope for [com.prilenix.leads.c_main.view.x_landing.LandingsFragment]
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class LandingsFragmentScope {

    /**
     * Lint accepts only 0, 1 or 2 where this annotation is used, and the check exists at source
     * level only.
     */
    @IntDef(LandingClickAction.CARD_SHOW, LandingClickAction.CARD_URL, LandingClickAction.CARD_PREM_URL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LandingClickAction {
        companion object {
            const val CARD_SHOW = 0
            const val CARD_URL = 1
            const val CARD_PREM_URL = 2
        }
    }

    /**
     * Both values are var, so any code can change them for the whole app.
     */
    companion object {
        var FIRST_CARD = 1

        var CARD_LIMIT = 5
    }
}
