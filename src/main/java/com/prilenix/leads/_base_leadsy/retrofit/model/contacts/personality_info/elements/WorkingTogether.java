/*
 * Holds the lone bulletPoints string of the "workingTogether" section, null if the key is missing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements;

import com.google.gson.annotations.SerializedName;

public class WorkingTogether {
    @SerializedName("bulletPoints")
    private String bulletPoints;

    public String getBulletPoints() {
        return bulletPoints;
    }
}
