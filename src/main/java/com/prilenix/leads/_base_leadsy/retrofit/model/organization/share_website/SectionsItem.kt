/*
 * One section, with its column order, id, type, position and content. Here data resolves to the
 * Data class in this package, not the assets Data.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class SectionsItem {
    @SerializedName("columnOrder")
    private val columnOrder: Int = 0

    @SerializedName("sectionID")
    private val sectionID: Int = 0

    @SerializedName("type")
    private val type: String? = null

    @SerializedName("position")
    private val position: Int = 0

    @SerializedName("data")
    private val data: Data? = null
}
