/*
 * Outer JSON layer holding content; the private setter leaves assignment to Gson's reflection.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.Connections

import com.google.gson.annotations.SerializedName

class Data {

    @SerializedName(value = "content")
    var content: Content? = null
        private set
}
