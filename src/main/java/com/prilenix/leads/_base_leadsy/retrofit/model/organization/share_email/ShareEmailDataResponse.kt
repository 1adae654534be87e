/*
 * Payload of a share-email reply: two optional strings, each null when its key is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_email

import com.google.gson.annotations.SerializedName

class ShareEmailDataResponse {
    @SerializedName("content")
    val content: String? = null

    @SerializedName("message")
    val message: String? = null
}
