/*
 * Default paragraph font under GlobalSettings. fontSize is a Number and so accepts fractional
 * values, while fontWeight is an Int that defaults to 0.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class Paragraph {
    @SerializedName("fontFamily")
    private val fontFamily: String? = null

    @SerializedName("fontSize")
    private val fontSize: Number? = null

    @SerializedName("fontStyle")
    private val fontStyle: String? = null

    @SerializedName("fontWeight")
    private val fontWeight: Int = 0

    @SerializedName("color")
    private val color: String? = null
}
