/*
 * Page background under GlobalSettings. It shares keys with Background but types the opacity as
 * Number? and has no backgroundWidthMode.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class PageBackground {
    @SerializedName("backgroundStyle")
    private val backgroundStyle: String? = null

    @SerializedName("mainColor")
    private val mainColor: String? = null

    @SerializedName("additionalColor")
    private val additionalColor: String? = null

    /**
     * Null when absent, unlike the 0.0 default in Background.
     */
    @SerializedName("backgroundImageOpacity")
    private val backgroundImageOpacity: Number? = null

    @SerializedName("imageSrc")
    private val imageSrc: String? = null
}
