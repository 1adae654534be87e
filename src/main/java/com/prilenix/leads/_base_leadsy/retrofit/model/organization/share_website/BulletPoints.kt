/*
 * One bullet: its text plus an ordinal typed Number, so any JSON number fits.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class BulletPoints {
    @SerializedName("text")
    private val text: String? = null

    @SerializedName("ordinal")
    private val ordinal: Number? = null
}
