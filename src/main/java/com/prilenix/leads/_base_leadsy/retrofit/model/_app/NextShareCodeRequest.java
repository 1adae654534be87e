/*
 * Gson-mapped request body that carries a public profile code and an exchange method name, both
 * fixed in the constructor under the JSON keys publicProfileCode and exchangeMethodName. Each
 * getter returns an empty string when RawTextUtils.isEmpty reports its field empty, and toString
 * builds its labelled pair from those getters.
 */
package com.prilenix.leads._base_leadsy.retrofit.model._app;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

public class NextShareCodeRequest {

    public String getPublicProfileCode() {
        return RawTextUtils.isEmpty(mPublicProfileCode) ? "" : mPublicProfileCode;
    }

    public String getExchangeMethodName() {
        return RawTextUtils.isEmpty(mExchangeMethodName) ? "" : mExchangeMethodName;
    }

    @SerializedName("publicProfileCode")
    private String mPublicProfileCode;

    @SerializedName("exchangeMethodName")
    private String mExchangeMethodName;

    public NextShareCodeRequest(String publicProfileCode, String exchangeMethodName) {
        mPublicProfileCode = publicProfileCode;
        mExchangeMethodName = exchangeMethodName;
    }

    @Override
    public String toString() {
        return "publicProfileCode: " + getPublicProfileCode() + " , exchangeMethodName: " + getExchangeMethodName();
    }
}
