/*
 * Holds one flag, isNeedHideNavigation; @Keep keeps the class from being removed during
 * minification.
 */
package com.prilenix.leads._base_leadsy.eventbus.event

import androidx.annotation.Keep

@Keep
class HideMainNavigationBarAction (
        val isNeedHideNavigation: Boolean
)
