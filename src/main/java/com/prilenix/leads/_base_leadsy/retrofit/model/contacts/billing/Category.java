package com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing;

import com.google.gson.annotations.SerializedName;

/**
 * Category of a billing product; its code tells which cost (enrich, analysis, ...) the product is.
 */
public class Category {

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
