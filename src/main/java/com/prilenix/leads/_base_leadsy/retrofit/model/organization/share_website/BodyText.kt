/*
 * Font settings and color for body text. fontSize and fontWeight are Ints that default to 0; the
 * string fields stay null when absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class BodyText {
    @SerializedName("fontFamily")
    private val fontFamily: String? = null

    @SerializedName("fontSize")
    private val fontSize: Int = 0

    @SerializedName("fontStyle")
    private val fontStyle: String? = null

    @SerializedName("fontWeight")
    private val fontWeight: Int = 0

    @SerializedName("color")
    private val color: String? = null
}
