/*
 * Holds the response's asset string and upload mechanism.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.generateUploadLink.respose

import com.google.gson.annotations.SerializedName

class Value {

    @SerializedName("uploadMechanism")
    private var uploadMechanism: UploadMechanism? = null

    @SerializedName("asset")
    val asset: String? = null

    /**
     * Throws when uploadMechanism was absent from the JSON, before UploadMechanism's own check
     * runs.
     */
    val uploadURL: String?
        get() = uploadMechanism!!.comLinkedinDigitalmediaUploadingMediaUploadHttpRequest
}
