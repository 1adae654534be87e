/*
 * Reads the uploadUrl string from a response object. It stays null when the JSON lacks that key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.generateUploadLink.respose

import com.google.gson.annotations.SerializedName

class ComLinkedinDigitalmediaUploadingMediaUploadHttpRequest {
    @SerializedName("uploadUrl")
    val uploadUrl: String? = null
}
