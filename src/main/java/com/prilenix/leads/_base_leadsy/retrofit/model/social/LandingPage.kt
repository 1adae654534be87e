/*
 * Data class that maps a landing page's ID, name and URL from JSON. Each value is nullable and
 * defaults to null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import com.google.gson.annotations.SerializedName

data class LandingPage(
    @SerializedName("landingPageID")
    val landingPageID: Int? = null,
    @SerializedName("pageName")
    val pageName: String? = null,
    @SerializedName("landingPageURL")
    val landingPageURL: String? = null
)
