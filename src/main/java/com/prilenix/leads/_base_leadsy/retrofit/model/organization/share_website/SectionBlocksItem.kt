/*
 * Holds a block's id, its rowOrder, its list of sections and its settings. Gson keeps the JSON
 * array order, and nothing here sorts by rowOrder.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class SectionBlocksItem {
    @SerializedName("sectionBlockID")
    private val sectionBlockID: Int = 0

    @SerializedName("rowOrder")
    private val rowOrder: Int = 0

    @SerializedName("sections")
    private val sections: List<SectionsItem?>? = null

    @SerializedName("settings")
    private val settings: Settings? = null
}
