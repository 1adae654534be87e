/*
 * Gson target for the "behaviour" section of Characteristics, holding two JSON strings,
 * description and bulletPoints, each null when its key is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements;

import com.google.gson.annotations.SerializedName;

public class Behaviour {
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
