/*
 * Styling for a button block, built from other types in this package; heading and subheading share
 * the Heading type. buttonSize is a Number, and each nested object stays null when its key is
 * absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class ButtonAttributes {
    @SerializedName("color")
    private val color: String? = null

    @SerializedName("heading")
    private val heading: Heading? = null

    @SerializedName("subheading")
    private val subheading: Heading? = null

    @SerializedName("alignment")
    private val alignment: Alignment? = null

    @SerializedName("sectionBackground")
    private val sectionBackground: SectionBackground? = null

    @SerializedName("buttonSize")
    private val buttonSize: Number? = null
}
