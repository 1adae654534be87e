/*
 * One extra form field from Data.extraFields. It holds a name, whether the field is required
 * (false if absent) and an Int ordinal (0 if absent).
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class ExtraField {
    @SerializedName("fieldName")
    private val fieldName: String? = null

    @SerializedName("isRequired")
    private val isRequired: Boolean = false

    @SerializedName("ordinal")
    private val ordinal: Int = 0
}
