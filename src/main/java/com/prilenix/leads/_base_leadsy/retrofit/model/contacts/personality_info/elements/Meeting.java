/*
 * Gson target for the "meeting" section, with description and bulletPoints strings. It is a
 * separate type from BookingMeeting and has no tryThis field.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements;

import com.google.gson.annotations.SerializedName;

public class Meeting {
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
