/*
 * Defines a Dagger scope annotation for the main screen and nests typedef annotations inside it,
 * each with its constants, for drawer state, tab state and tab identity. The int TabType values
 * run 0 to 3 and line up in the same order with the StringTabType labels. DEFAULT_PAGE names the
 * page shown first.
 */
package com.prilenix.leads.c_main.dagger

import androidx.annotation.IntDef
import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class MainScope {
    /**
     * SOURCE retention keeps these annotations out of compiled classes, so they only let lint
     * check int arguments.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(DrawerState.CLOSED, DrawerState.OPENED)
    annotation class DrawerState {
        companion object {
            const val CLOSED = 1
            const val OPENED = 2
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TabState.SELECTED, TabState.UNSELECTED, TabState.MENU_SELECTED)
    annotation class TabState {
        companion object {
            const val SELECTED = 1
            const val MENU_SELECTED = 2
            /**
             * UNSELECTED is declared last but has the lowest value, 0.
             */
            const val UNSELECTED = 0
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TabType.HOME_FRAGMENT, TabType.SOCIAL_FRAGMENT, TabType.CONTACTS_FRAGMENT, TabType.TEAMS_FRAGMENT)
    annotation class TabType {
        companion object {
            const val HOME_FRAGMENT = 0
            const val SOCIAL_FRAGMENT = 1
            const val CONTACTS_FRAGMENT = 2
            const val TEAMS_FRAGMENT = 3
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(StringTabType.HOME_FRAGMENT, StringTabType.SOCIAL_FRAGMENT, StringTabType.CONTACTS_FRAGMENT, StringTabType.TEAMS_FRAGMENT)
    annotation class StringTabType {
        companion object {

            const val HOME_FRAGMENT = "Home"
            const val SOCIAL_FRAGMENT = "Social"
            const val CONTACTS_FRAGMENT = "Contacts"
            const val TEAMS_FRAGMENT = "Teams"
        }
    }

    companion object {

        /**
         * This is a var, not a const, so other code can change the starting page at runtime; it
         * starts at HOME_FRAGMENT, 0.
         */
        var DEFAULT_PAGE = TabType.HOME_FRAGMENT
    }
}
