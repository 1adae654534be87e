/*
 * Holds reactive shared-preference entries for a theme's service keys and color strings, binds
 * them in the constructor, and writes fixed values into them through insertTheme. Constructing it
 * with null preferences leaves every entry unbound, so insertTheme or any entry read then throws
 * for an uninitialized lateinit property. The image getters return constant addresses and never
 * touch preferences.
 */
package com.prilenix.leads._base_leadsy.view

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.model.account.Theme

open class ThemeModel(rxSharedPreferences: RxSharedPreferences?) {
    /**
     * Each entry is a live view onto one shared-preference key named by a Theme constant: setting
     * it persists the value and notifies subscribers.
     */
    lateinit var intercomKey: Preference<String>
    lateinit var intercomId: Preference<String>

    lateinit var colorHeader: Preference<String>
    lateinit var colorContent: Preference<String>
    lateinit var colorAccent: Preference<String>
    lateinit var colorPrimary: Preference<String>

    /**
     * A second accent and primary pair, stored under their own keys apart from the colors above.
     */
    lateinit var colorAccentNowsite: Preference<String>
    lateinit var colorPrimaryNowsite: Preference<String>

    fun getActionBarBack() : String {
            return "https://assets.example/whitelabel/android/actionbar_back.png"
    }

    fun getExchangeLocationSettings() : String {
            return "https://assets.example/whitelabel/android/exchange_location_settings.png"
    }

    fun getExchangeLocationSettingsChecked() : String {
            return "https://assets.example/whitelabel/android/exchange_location_settings_checked.png"
    }

    fun getExchangeMessageSettings() : String {
            return "https://assets.example/whitelabel/android/exchange_message_settings.png"
    }

    init {
        if (rxSharedPreferences != null) {
            intercomKey = rxSharedPreferences.getString(Theme.INTERCOM_KEY)
            intercomId = rxSharedPreferences.getString(Theme.INTERCOM_ID)

            colorHeader = rxSharedPreferences.getString(Theme.COLOR_HEADER)
            colorContent = rxSharedPreferences.getString(Theme.COLOR_CONTENT)
            colorAccent = rxSharedPreferences.getString(Theme.COLOR_ACCENT)
            colorPrimary = rxSharedPreferences.getString(Theme.COLOR_PRIMARY)

            colorAccentNowsite = rxSharedPreferences.getString(Theme.COLOR_ACCENT_NOWSITE)
            colorPrimaryNowsite = rxSharedPreferences.getString(Theme.COLOR_PRIMARY_NOWSITE)
        }
    }

    // Stores the default theme; the given theme's values are not used
    open fun insertTheme(theme: Theme) {
        // Each set persists at once, so these values outlive this object and overwrite whatever
        // was stored under the same keys.
        intercomKey.set("YOUR_INTERCOM_API_KEY")
        intercomId.set("YOUR_INTERCOM_APP_ID")

        colorHeader.set("#F5F6FA")
        colorContent.set("#FFFFFF")
        colorAccent.set("#59C5FF")
        colorPrimary.set("#BD2E7E")

        colorAccentNowsite.set("#FE3D2F")
        colorPrimaryNowsite.set("#BD2E7E")
    }
}
