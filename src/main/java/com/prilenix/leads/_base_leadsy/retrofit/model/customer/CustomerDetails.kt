/*
 * Top-level Gson model of the customer response; the customer sits at data.content.customer.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.customer

import com.google.gson.annotations.SerializedName

class CustomerDetails {

    @SerializedName("data")
    val data: CustomerData? = null
}
