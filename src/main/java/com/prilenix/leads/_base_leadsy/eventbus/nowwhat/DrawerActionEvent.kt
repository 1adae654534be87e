/*
 * An empty @Keep class with no fields, so its type alone is the message.
 */
package com.prilenix.leads._base_leadsy.eventbus.nowwhat

import androidx.annotation.Keep

@Keep
class DrawerActionEvent
