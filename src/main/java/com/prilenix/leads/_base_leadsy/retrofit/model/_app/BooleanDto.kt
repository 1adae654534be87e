package com.prilenix.leads._base_leadsy.retrofit.model._app

import com.google.gson.annotations.SerializedName

/**
 * Carries a single "result" flag; false when the key is missing.
 */
class BooleanDto(
    @SerializedName("result") val result: Boolean = false
)
