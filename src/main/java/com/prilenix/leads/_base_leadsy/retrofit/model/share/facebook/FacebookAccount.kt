package com.prilenix.leads._base_leadsy.retrofit.model.share.facebook

import com.google.gson.annotations.SerializedName

/**
 * The Facebook user of the current access token (Graph API /me); its id leads to its pages.
 */
class FacebookAccount {
    @SerializedName("id")
    val id: String? = null
}
