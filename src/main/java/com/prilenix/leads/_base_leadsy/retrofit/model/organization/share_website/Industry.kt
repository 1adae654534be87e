/*
 * Industry entry under GlobalSettings: two Number ids plus displayNameLocalizationKey and
 * displayName strings. The strings stay null when absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class Industry {
    @SerializedName("industryID")
    private val industryID: Number? = null

    @SerializedName("displayNameLocalizationKey")
    private val displayNameLocalizationKey: String? = null

    @SerializedName("displayName")
    private val displayName: String? = null

    @SerializedName("industryGroupID")
    private val industryGroupID: Number? = null
}
