/*
 * Carries one content URL, which Gson writes under the JSON key "url".
 */
package com.prilenix.leads._base_leadsy.retrofit.model.content

import com.google.gson.annotations.SerializedName

class ContentShortLinkRequest(contentURL: String) {
    @SerializedName("url")
    private var url: String = contentURL
}
