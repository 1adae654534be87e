/*
 * Default heading font from GlobalSettings. Unlike Heading, it has no color; fontSize and
 * fontWeight default to 0.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class DefaultHeadingFont {
    @SerializedName("fontFamily")
    private val fontFamily: String? = null

    @SerializedName("fontSize")
    private val fontSize: Int = 0

    @SerializedName("fontStyle")
    private val fontStyle: String? = null

    @SerializedName("fontWeight")
    private val fontWeight: Int = 0
}
