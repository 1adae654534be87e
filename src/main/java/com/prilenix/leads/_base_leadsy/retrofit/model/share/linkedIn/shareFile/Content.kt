/*
 * Builds the content block of a file share. It holds one ContentEntitiesItem for the given URN,
 * and shareMediaCategory is fixed to IMAGE.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.shareFile

import com.google.gson.annotations.SerializedName

class Content(contentURN: String?) {

    @SerializedName("title")
    private lateinit var title: String

    @SerializedName("contentEntities")
    private val contentEntities: MutableList<ContentEntitiesItem> = ArrayList()

    @SerializedName("shareMediaCategory")
    private val shareMediaCategory: String

    init {
        // The nullable contentURN is asserted here, so passing null throws during construction.
        contentEntities.add(ContentEntitiesItem(contentURN!!))
        shareMediaCategory = "IMAGE"
    }

}
