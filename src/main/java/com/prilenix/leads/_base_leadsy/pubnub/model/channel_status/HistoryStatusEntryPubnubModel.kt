/*
 * Immutable Jackson-bound status history entry whose data maps string keys to Long values,
 * alongside id, publisher, platformType and type. The String and map parameters are non-null
 * Kotlin types, so a null value for any of them fails the constructor's null check. equals
 * compares all five properties.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.channel_status

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

class HistoryStatusEntryPubnubModel(@JsonProperty("id") val id: String,
                             @JsonProperty("publisher") val publisher: String,
                             @JsonProperty("data") val data: LinkedHashMap<String, Long>,
                             @JsonProperty("platformType") val platformType: Byte,
                             @JsonProperty("type") val type: String ) {


    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj === this) {
            return true
        }
        if (javaClass != obj.javaClass) {
            return false
        }

        val rhs = obj as HistoryStatusEntryPubnubModel?

        return Objects.equal(id, rhs!!.id) &&
                Objects.equal(publisher, rhs.publisher) &&
                Objects.equal(data, rhs.data) &&
                Objects.equal(type, rhs.type) &&
                Objects.equal(platformType, rhs.platformType)
    }

    /**
     * Only type and data are hashed. Because equals requires both to match, equal entries still
     * share a hash, while entries that differ just in id, publisher or platformType collide.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            this.type,
            this.data
        )
    }

    override fun toString(): String {

        return MoreObjects.toStringHelper(HistoryStatusEntryPubnubModel::class.java)
            .add("id", id)
            .add("publisher", publisher)
            .add("type", type)
            .add("platformType", platformType)
            .add("data", data).toString()
    }

}
