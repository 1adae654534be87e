/*
 * Gson target for the "supportingChampion" section, the one section keyed by beforeMeeting and
 * duringMeeting instead of bulletPoints. Both values are strings, null when absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.elements;

import com.google.gson.annotations.SerializedName;

public class SupportingChampion {
    @SerializedName("beforeMeeting")
    private String beforeMeeting;
    @SerializedName("duringMeeting")
    private String duringMeeting;

    public String getBeforeMeeting() {
        return beforeMeeting;
    }

    public String getDuringMeeting() {
        return duringMeeting;
    }


}
