/*
 * Maps a Gson response holding an integer start watermark that defaults to 0, a nullable long next
 * watermark, and lists of updated and created ids.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.nowwhat

import com.google.gson.annotations.SerializedName

class NowwhatTimeline {
    @SerializedName("StartWatermark")
    val startWatermark = 0

    @SerializedName("NextWatermark")
    val nextWatermark: Long? = null

    @SerializedName("UpdatedIds")
    val updatedIds: List<Int>? = null

    @SerializedName("CreatedIds")
    val createdIds: List<Int>? = null
}
