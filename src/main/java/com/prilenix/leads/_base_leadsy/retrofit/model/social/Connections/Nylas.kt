/*
 * Innermost layer: isActive stays false when its key is absent from the JSON.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.Connections

import com.google.gson.annotations.SerializedName

class Nylas {

    @SerializedName(value = "isActive")
    var isActive: Boolean = false
        private set
}
