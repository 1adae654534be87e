/*
 * Wraps one entity string, which Gson writes under the entity key inside contentEntities.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.shareFile

import com.google.gson.annotations.SerializedName

class ContentEntitiesItem(entity: String) {

    @SerializedName("entity")
    private val entity: String

    init {
        this.entity = entity
    }

}
