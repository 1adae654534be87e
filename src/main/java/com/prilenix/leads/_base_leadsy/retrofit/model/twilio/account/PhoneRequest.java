/*
 * Gson model for an area code and a country code under the JSON keys AreaCode and CountryCode,
 * read through getters only.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.twilio.account;

import com.google.gson.annotations.SerializedName;

public class PhoneRequest {

    @SerializedName("AreaCode")
    private String areaCode;
    @SerializedName("CountryCode")
    private String countryCode;

    public String getAreaCode() {
        return areaCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

}
