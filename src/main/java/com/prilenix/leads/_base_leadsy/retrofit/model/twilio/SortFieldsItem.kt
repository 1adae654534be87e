/*
 * Immutable sort key pairing a field name with a direction, serialized by Gson as Name and
 * Ascending.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.twilio

import com.google.gson.annotations.SerializedName

class SortFieldsItem constructor(

    @SerializedName("Name")
    private val name: String,

    @SerializedName("Ascending")
    private val isAscending: Boolean
) {

    fun getName(): String {
        return name
    }

    fun isAscending(): Boolean {
        return isAscending
    }
}
