package com.prilenix.leads._base_leadsy.retrofit.model.account

/**
 * Answer of the organization assets call. Its values are not read (ThemeModel stores the default
 * theme); the companion holds the preference keys the theme is stored under.
 */
class Theme {
    companion object {
        const val INTERCOM_KEY = "THEME_INTERCOM_KEY"
        const val INTERCOM_ID = "THEME_INTERCOM_ID"
        const val COLOR_HEADER = "THEME_COLOR_HEADER"
        const val COLOR_CONTENT = "THEME_COLOR_CONTENT"
        const val COLOR_ACCENT = "THEME_COLOR_ACCENT"
        const val COLOR_PRIMARY = "THEME_COLOR_PRIMARY"
        const val COLOR_ACCENT_NOWSITE = "THEME_COLOR_ACCENT_NOWSITE"
        const val COLOR_PRIMARY_NOWSITE = "THEME_COLOR_PRIMARY_NOWSITE"
    }
}
