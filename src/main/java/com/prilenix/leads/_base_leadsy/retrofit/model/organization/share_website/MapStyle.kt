/*
 * Holds one map color, typed Number, which stays null when absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class MapStyle {
    @SerializedName("mapColor")
    private val mapColor: Number? = null
}
