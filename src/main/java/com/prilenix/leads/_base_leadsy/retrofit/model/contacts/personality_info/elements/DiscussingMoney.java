/*
 * Holds the one bulletPoints string Gson reads for the "discussingMoney" section of
 * Characteristics.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements;

import com.google.gson.annotations.SerializedName;

public class DiscussingMoney {
    @SerializedName("bulletPoints")
    private String bulletPoints;

    public String getBulletPoints() {
        return bulletPoints;
    }
}
