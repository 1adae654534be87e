/*
 * Gson target for the "stressors" section: a description string and a bulletPoints string,
 * returned exactly as received or null when a key is missing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements;

import com.google.gson.annotations.SerializedName;

public class Stressors {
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
