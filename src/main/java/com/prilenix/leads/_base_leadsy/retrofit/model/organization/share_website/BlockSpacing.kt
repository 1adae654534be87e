/*
 * Padding and margin for a block, as eight Ints read by Gson. Each defaults to 0 when its key is
 * absent, so a 0 cannot tell an explicit zero from a missing value. A fractional JSON value fails
 * to parse.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class BlockSpacing {
    @SerializedName("paddingTop")
    private val paddingTop: Int = 0

    @SerializedName("paddingBottom")
    private val paddingBottom: Int = 0

    @SerializedName("paddingLeft")
    private val paddingLeft: Int = 0

    @SerializedName("paddingRight")
    private val paddingRight: Int = 0

    @SerializedName("marginTop")
    private val marginTop: Int = 0

    @SerializedName("marginBottom")
    private val marginBottom: Int = 0

    @SerializedName("marginLeft")
    private val marginLeft: Int = 0

    @SerializedName("marginRight")
    private val marginRight: Int = 0
}
