/*
 * Request body of customer fields, serialized by Gson under the listed JSON names. Every field is
 * nullable with a null default, so a caller can name only the fields it sets.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.customer

import com.google.gson.annotations.SerializedName

data class CustomerRequest(
    @SerializedName("firstName")
    val firstName: String? = null,

    @SerializedName("lastName")
    val lastName: String? = null,

    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,

    @SerializedName("timeZone")
    val timeZone: String? = null,

    @SerializedName("language")
    val language: String? = null,

    @SerializedName("pictureBase64")
    val pictureBase64: String? = null,

    @SerializedName("isTimezoneAutoUpdateEnabled")
    val isTimezoneAutoUpdateEnabled: Boolean? = null)
