/*
 * Carries a nullable profile ID and no behaviour, kept through minification by @Keep.
 */
package com.prilenix.leads._base_leadsy.eventbus.nav

import androidx.annotation.Keep

@Keep
class NavActiveProfileUpdateEvent (
        val activeProfileID: Int?
)
