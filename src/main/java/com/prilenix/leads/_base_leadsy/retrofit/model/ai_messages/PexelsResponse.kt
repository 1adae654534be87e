/*
 * Gson model for a response carrying up to ten image strings, each bound to its own JSON key. Any
 * key missing from the JSON leaves the matching property null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

/**
 * Gson matches properties by serialized name rather than by position, so the shuffled declaration
 * order has no effect.
 */
data class PexelsResponse(
    @SerializedName("image5")
    val image5: String? = null,

    @SerializedName("image6")
    val image6: String? = null,

    @SerializedName("image3")
    val image3: String? = null,

    @SerializedName("image4")
    val image4: String? = null,

    @SerializedName("image9")
    val image9: String? = null,

    @SerializedName("image7")
    val image7: String? = null,

    @SerializedName("image8")
    val image8: String? = null,

    @SerializedName("image1")
    val image1: String? = null,

    @SerializedName("image2")
    val image2: String? = null,

    @SerializedName("image10")
    val image10: String? = null
)
