/*
 * Maps the JSON key media-type-family onto one private string field, with no accessors.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.generateUploadLink.respose;

import com.google.gson.annotations.SerializedName;

public class Headers {
    @SerializedName("media-type-family")
    private String mediaTypeFamily;
}
