/*
 * Spacing and text alignment for a block, read from JSON by Gson. Every field is private and has
 * no accessor, so only reflection reaches the values.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class Alignment {
    @SerializedName("paddingTop")
    private val paddingTop: Int = 0

    @SerializedName("paddingBottom")
    private val paddingBottom: Int = 0

    @SerializedName("paddingLeft")
    private val paddingLeft: Int = 0

    @SerializedName("paddingRight")
    private val paddingRight: Int = 0

    @SerializedName("marginTop")
    private val marginTop: Int = 0

    @SerializedName("marginBottom")
    private val marginBottom: Int = 0

    @SerializedName("marginLeft")
    private val marginLeft: Int = 0

    @SerializedName("marginRight")
    private val marginRight: Int = 0

    /**
     * Number, unlike the Int fields, accepts a fractional JSON value; an Int field given one fails
     * to parse.
     */
    @SerializedName("textAlignment")
    private val textAlignment: Number? = null
}
