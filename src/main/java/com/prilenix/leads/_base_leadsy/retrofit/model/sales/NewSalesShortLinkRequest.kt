/*
 * Request body for a sales short link, which Gson serializes under the listed keys.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.sales

import com.google.gson.annotations.SerializedName

class NewSalesShortLinkRequest @JvmOverloads constructor(
        @field:SerializedName("contentURL")
        var contentURL: String,
        @field:SerializedName("communicationMethod")
        var communicationMethod: String,
        @field:SerializedName("contactId")
        var contactId: String?,
        @field:SerializedName("contentId")
        var contentId: String? = null
) {

}
