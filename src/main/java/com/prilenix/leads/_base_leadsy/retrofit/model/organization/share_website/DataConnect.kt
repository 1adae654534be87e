/*
 * Contact block under Data.connect: a heading plus phone and email strings, each null when absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class DataConnect {
    @SerializedName("heading")
    private val heading: String? = null

    @SerializedName("phone")
    private val phone: String? = null

    @SerializedName("email")
    private val email: String? = null
}
