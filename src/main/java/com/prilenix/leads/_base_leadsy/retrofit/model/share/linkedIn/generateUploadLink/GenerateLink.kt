/*
 * Wraps one RegisterUploadRequest so that Gson writes it under the registerUploadRequest key as
 * the outer request body.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.generateUploadLink

import com.google.gson.annotations.SerializedName

class GenerateLink (registerUploadRequest: RegisterUploadRequest) {
    @SerializedName("registerUploadRequest")
    private val registerUploadRequest: RegisterUploadRequest = registerUploadRequest
}
