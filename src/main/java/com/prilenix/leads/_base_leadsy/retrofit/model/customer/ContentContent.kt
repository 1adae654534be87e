/*
 * Gson model one level inside CustomerData, holding the parsed customer object.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.customer

import com.google.gson.annotations.SerializedName

class ContentContent {

    @SerializedName("customer")
    val customer: Customer? = null
}
