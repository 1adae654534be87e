/*
 * Wraps a single LinkedInDistributionTarget, which Gson serializes under the
 * "linkedInDistributionTarget" JSON key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn

import com.google.gson.annotations.SerializedName

class Distribution(linkedInDistributionTarget: LinkedInDistributionTarget) {
    @SerializedName("linkedInDistributionTarget")
    private val linkedInDistributionTarget: LinkedInDistributionTarget = linkedInDistributionTarget
}
