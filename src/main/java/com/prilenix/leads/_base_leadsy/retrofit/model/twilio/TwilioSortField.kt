package com.prilenix.leads._base_leadsy.retrofit.model.twilio

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so a sort entry can leave out its direction or name.
 */
data class TwilioSortField(
    @SerializedName("Ascending")
    val ascending: Boolean? = null,

    @SerializedName("Name")
    val name: String? = null
)
