/*
 * Share-email reply envelope. status stays 0 if absent, and error, typed Any, becomes a Gson map,
 * list, string, double or null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_email

import com.google.gson.annotations.SerializedName

class ShareEmailResponse {
    @SerializedName("status")
    val status: Int = 0

    @SerializedName("data")
    val data: ShareEmailDataResponse? = null

    @SerializedName("error")
    val error: Any? = null
}
