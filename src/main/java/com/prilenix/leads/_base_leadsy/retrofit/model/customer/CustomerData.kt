/*
 * Middle wrapper of the response chain: CustomerDetails.data holds this, and its content holds the
 * customer.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.customer

import com.google.gson.annotations.SerializedName

class CustomerData {

    @SerializedName("content")
    val content: ContentContent? = null
}
