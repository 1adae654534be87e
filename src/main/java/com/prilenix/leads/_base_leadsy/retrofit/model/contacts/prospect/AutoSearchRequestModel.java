/*
 * Holds a request body that Gson serializes under the keys ProviderName, Text, Limit and
 * BusinessField. The constructor sets all four final fields once, and the class has no getters or
 * setters.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect;

import com.google.gson.annotations.SerializedName;

public class AutoSearchRequestModel {

    @SerializedName("ProviderName")
    private final String providerName;

    @SerializedName("Text")
    private final String text;

    @SerializedName("Limit")
    private final int limit;

    @SerializedName("BusinessField")
    private final String businessField;

    public AutoSearchRequestModel(String providerName, String text, int limit, String businessField) {
        this.providerName = providerName;
        this.text = text;
        this.limit = limit;
        this.businessField = businessField;
    }
}
