package com.prilenix.leads._base_leadsy.retrofit.model.account

import com.google.gson.annotations.SerializedName

/**
 * Upload target for a blob: the resource URL the file is put to and the SAS token that grants
 * the write.
 */
data class UploadURLModel(
    @SerializedName("resourceUrl") val resourceUrl: String? = null,
    @SerializedName("sasToken") val sasToken: String? = null
)
