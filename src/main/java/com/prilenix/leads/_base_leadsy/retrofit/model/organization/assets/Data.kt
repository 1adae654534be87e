/*
 * Holds the list of asset items; content stays null when the JSON omits it.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.assets

import com.google.gson.annotations.SerializedName

class Data {
        @SerializedName("content")
        val content: List<ContentItem>? = null
    }
