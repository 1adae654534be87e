/*
 * Background settings for a block, filled by Gson through the implicit no-arg constructor. Missing
 * keys keep their declared defaults, such as 0.0 opacity and width mode 0.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class Background {
    @SerializedName("backgroundStyle")
    private val backgroundStyle: String? = null

    @SerializedName("mainColor")
    private val mainColor: String? = null

    @SerializedName("additionalColor")
    private val additionalColor: String? = null

    /**
     * This is a Double here, while PageBackground types the same key as Number?.
     */
    @SerializedName("backgroundImageOpacity")
    private val backgroundImageOpacity: Double = 0.0

    @SerializedName("imageSrc")
    private val imageSrc: String? = null

    @SerializedName("backgroundWidthMode")
    private val backgroundWidthMode: Int = 0
}
