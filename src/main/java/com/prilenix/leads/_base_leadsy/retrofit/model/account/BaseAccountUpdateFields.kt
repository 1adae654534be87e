/*
 * Holds the introduction header and footer, which Gson maps and BaseAccountDetail inherits.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.account

import com.google.gson.annotations.SerializedName

open class BaseAccountUpdateFields {
    @SerializedName("introductionHeader")
    var mIntroductionHeader: String? = null
    @SerializedName("introductionFooter")
    var mIntroductionFooter: String? = null
}
