/*
 * Pairs a feature key with its enabled flag. Both default to null, so a no-argument constructor
 * exists.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.account

import com.google.gson.annotations.SerializedName

data class FeatureToggleResponseItem(
    @SerializedName("isEnabled")
    val isEnabled: Boolean? = null,
    @SerializedName("key")
    val key: String? = null
)
