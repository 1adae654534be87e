/*
 * Font settings and color; ButtonAttributes uses this type for both heading and subheading. The
 * Int size and weight default to 0 when absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class Heading {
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
