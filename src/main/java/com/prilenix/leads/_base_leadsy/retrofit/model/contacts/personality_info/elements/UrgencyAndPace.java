/*
 * Gson target for the "urgencyAndPace" section, reading bulletPoints, thisHappensBecause and
 * tryThis as strings. It is distinct from CreatingUrgency, which carries bulletPoints only.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements;

import com.google.gson.annotations.SerializedName;

public class UrgencyAndPace {
    @SerializedName("bulletPoints")
    private String bulletPoints;
    @SerializedName("thisHappensBecause")
    private String thisHappensBecause;
    @SerializedName("tryThis")
    private String tryThis;

    public String getTryThis() {
        return tryThis;
    }

    public String getBulletPoints() {
        return bulletPoints;
    }

    public String getThisHappensBecause() {
        return thisHappensBecause;
    }

}
