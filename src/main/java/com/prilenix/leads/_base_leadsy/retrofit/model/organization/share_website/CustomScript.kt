/*
 * One entry of GlobalSettings.customScripts: a name and a value, both nullable strings.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class CustomScript {
    @SerializedName("value")
    private val value: String? = null

    @SerializedName("name")
    private val name: String? = null
}
