/*
 * Holds one identifier and relationship-type pair, written as an object in the
 * serviceRelationships array. Both values are fixed at construction.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.generateUploadLink

import com.google.gson.annotations.SerializedName

class ServiceRelationshipsItem(identifier: String, relationshipType: String) {

    @SerializedName("identifier")
    private val identifier:String = identifier

    @SerializedName("relationshipType")
    private val relationshipType:String = relationshipType

}
