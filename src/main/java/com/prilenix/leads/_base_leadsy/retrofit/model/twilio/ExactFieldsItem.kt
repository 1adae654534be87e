package com.prilenix.leads._base_leadsy.retrofit.model.twilio

import com.google.gson.annotations.SerializedName

/**
 * A search filter: the field "Name" must equal "Value" exactly.
 */
class ExactFieldsItem constructor(

    @SerializedName("Name")
    private val name: String,

    @SerializedName("Value")
    private val value: String
)
