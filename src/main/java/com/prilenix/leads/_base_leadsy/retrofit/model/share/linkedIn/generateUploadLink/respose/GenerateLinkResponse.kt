/*
 * Top level of the upload-registration response. The value key maps to a Value, which stays null
 * if the key is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.generateUploadLink.respose

import com.google.gson.annotations.SerializedName

class GenerateLinkResponse {

    @SerializedName("value")
    val value: Value? = null

}
