/*
 * Gson model of a customer's notification flag; isEnabled reads JSON key "enabled" and defaults to
 * false.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.customer

import com.google.gson.annotations.SerializedName

class NotificationSettings {

    @SerializedName("enabled")
    val isEnabled: Boolean = false
}
