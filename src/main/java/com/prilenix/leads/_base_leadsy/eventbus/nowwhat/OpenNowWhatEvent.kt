/*
 * An empty @Keep class with no fields; receivers act on its type alone.
 */
package com.prilenix.leads._base_leadsy.eventbus.nowwhat

import androidx.annotation.Keep

@Keep
class OpenNowWhatEvent
