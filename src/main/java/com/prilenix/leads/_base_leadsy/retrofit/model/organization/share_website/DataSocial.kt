/*
 * Social links under Data.social: a heading and four profile strings, each null when absent.
 * Unlike the top-level links in Data, it has no youtube field.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class DataSocial {
    @SerializedName("heading")
    private val heading: String? = null

    @SerializedName("instagram")
    private val instagram: String? = null

    @SerializedName("facebook")
    private val facebook: String? = null

    @SerializedName("linkedin")
    private val linkedin: String? = null

    @SerializedName("twitter")
    private val twitter: String? = null
}
