/*
 * Describes one feature's settings read from JSON. The setters are private, so values come only
 * from deserialization, and nullable flags stay null when their key is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.account

import com.google.gson.annotations.SerializedName

class FeaturesItem {
    @SerializedName("joiningRewardProgramEnabled")
    var joiningRewardProgramEnabled: Boolean? = null
        private set

    @SerializedName("isLimitedAccess")
    var isLimitedAccess: Boolean? = null
        private set

    @SerializedName("code")
    var code: String? = null
        private set

    /**
     * Non-null with a default of false, so an absent "enabled" key reads as false when Gson builds
     * the object through the no-argument constructor.
     */
    @SerializedName("enabled")
    var isEnabled: Boolean = false
        private set

    @SerializedName("affiliateProgramType")
    var affiliateProgramType: String? = null
        private set

    @SerializedName("additionalAffiliateProgramType")
    var additionalAffiliateProgramType: String? = null
        private set

    @SerializedName("nmProAffiliateLinksEnabled")
    var nmProAffiliateLinksEnabled: Boolean? = null
        private set
}
