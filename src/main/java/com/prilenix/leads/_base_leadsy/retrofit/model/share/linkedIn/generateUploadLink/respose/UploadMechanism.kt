/*
 * Maps the response's uploadMechanism object, whose single key contains dots, and exposes only the
 * nested upload URL.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.generateUploadLink.respose

import com.google.gson.annotations.SerializedName

class UploadMechanism {

    @SerializedName("com.linkedin.digitalmedia.uploading.MediaUploadHttpRequest")
    private var mediaUploadHttpRequest: ComLinkedinDigitalmediaUploadingMediaUploadHttpRequest? = null

    /**
     * Throws if the dotted key was missing. Returns null if the nested object lacks uploadUrl.
     */
    val comLinkedinDigitalmediaUploadingMediaUploadHttpRequest: String?
        get() = mediaUploadHttpRequest!!.uploadUrl

}
