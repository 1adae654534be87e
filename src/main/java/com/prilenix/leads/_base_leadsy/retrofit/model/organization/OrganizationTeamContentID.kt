/*
 * Gson target for a response nested as data.content, holding a domain, an id and a reseller flag;
 * any level may be absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import com.google.gson.annotations.SerializedName

class OrganizationTeamContentID {
    @SerializedName("data")
    val data: ContentIDContainer? = null

    inner class ContentIDContainer {
        @SerializedName("content")
        val content: Content? = null

        inner class Content {
            @SerializedName("domain")
            val domain: String? = null

            /**
             * Java callers see this getter as getID, not getId.
             */
            @SerializedName("_id")
            @get:JvmName("getID")
            val id: String? = null

            @SerializedName("isReseller")
            val isReseller: Boolean = false
        }
    }
}
