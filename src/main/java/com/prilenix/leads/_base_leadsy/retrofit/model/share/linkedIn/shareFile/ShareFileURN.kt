/*
 * Assembles the body for sharing a file from the owner, a Content built from the content URN and a
 * Distribution over a default LinkedInDistributionTarget. The Content and the Distribution are
 * created when the object is constructed.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.shareFile

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.Distribution
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.LinkedInDistributionTarget

class ShareFileURN(owner: String, contentURN: String?) {

    @SerializedName("subject")
    private lateinit var subject: String

    @SerializedName("text")
    private lateinit var text: Text

    @SerializedName("owner")
    private val owner: String = owner

    /**
     * Built during construction, so a null contentURN throws from Content's init block before this
     * object exists.
     */
    @SerializedName("content")
    private val content = Content(contentURN)

    @SerializedName("distribution")
    private val distribution = Distribution(LinkedInDistributionTarget())

}
