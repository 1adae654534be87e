package com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing;

import com.google.gson.annotations.SerializedName;

/**
 * The billing plan a record belongs to, known by its code (e.g. "networking_nowsite_free").
 */
public class Plan {

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
