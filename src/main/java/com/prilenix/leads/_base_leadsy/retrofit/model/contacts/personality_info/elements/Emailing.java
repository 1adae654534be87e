/*
 * Gson target for the "emailing" section, pairing a description string with a bulletPoints string;
 * both stay null when the response omits them.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements;

import com.google.gson.annotations.SerializedName;

public class Emailing {
    @SerializedName("description")
    private String description;
    @SerializedName("bulletPoints")
    private String bulletPoints;

    public String getDescription() {
        return description;
    }

    public String getBulletPoints() {
        return bulletPoints;
    }
}
