/*
 * Holds one optional string for each image size variant, filled by Gson from capitalized JSON
 * keys; any key missing from the JSON leaves its property null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages

import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("Landscape")
    val landscape: String? = null,
    @SerializedName("Small")
    val small: String? = null,
    @SerializedName("Medium")
    val medium: String? = null,
    @SerializedName("Large")
    val large: String? = null,
    @SerializedName("Portrait")
    val portrait: String? = null,
    @SerializedName("Original")
    val original: String? = null,
)
